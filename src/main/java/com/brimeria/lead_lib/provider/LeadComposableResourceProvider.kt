package com.brimeria.lead_lib.provider

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.brimeria.lead_lib.model.OutlineValidatorConfig

/**
 * All drawing is delegated to the implementer, so the screen's look comes from the host app.
 */
interface LeadComposableResourceProvider {

    /**
     * The two callbacks go to ValidatorOutlineTextField's onTextChange (text, validity) and
     * onValidChange (each validation result).
     */
    @Composable
    fun renderOutlineTextField(
        config: OutlineValidatorConfig,
        onTextChange: (String, Boolean) -> Unit,
        onValidChange: (Boolean) -> Unit
    )

    @Composable
    fun renderContent (content: @Composable () -> Unit)

    /**
     * The contact (e-mail) and WhatsApp callbacks are handed over; enabled gates the button.
     */
    @Composable
    fun renderButton(modifier: Modifier, enabled: Boolean, onContactButtonClick: () -> Unit, onWhatsAppButtonClick: () -> Unit)

    @Composable
    fun renderTextButton(modifier: Modifier, onClick: () -> Unit)

    /**
     * The error sign of a failed send, drawn beside the send button while the form shows that error.
     */
    @Composable
    fun renderIcon()
}
