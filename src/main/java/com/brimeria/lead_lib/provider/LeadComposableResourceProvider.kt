package com.brimeria.lead_lib.provider

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.brimeria.lead_lib.model.OutlineValidatorConfig

/**
 * All drawing is delegated to the implementer, so the screen's look comes from the host app.
 */
interface LeadComposableResourceProvider {

    @Composable
    fun renderOutlineTextField(
        config: OutlineValidatorConfig,
        labelTextColor: @Composable () -> Unit,
        onFocusChange: (Boolean) -> Unit
    )

    @Composable
    fun renderContent (content: @Composable () -> Unit)

    /**
     * Both a click and a cancel callback are handed over; enabled gates the button.
     */
    @Composable
    fun renderButton(modifier: Modifier, enabled: Boolean, onClick: () -> Unit, onCancel: () -> Unit)

    @Composable
    fun renderTextButton(modifier: Modifier, onClick: () -> Unit)

    @Composable
    fun renderIcon()
}
