/*
 * Gives the lead library this app's look for its screens: the theme around them, text fields, the
 * e-mail and WhatsApp button pair, a text button and an error icon. Each field's validator and
 * keyboard follow its ValidatorType. The library supplies the field settings and callbacks, and
 * this class maps them onto the shared validator text field component. The button texts and the
 * icon description come from the lead library's own string resources.
 */
package com.project.vivareal.ldp.providers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.brimeria.lead_lib.R
import com.brimeria.lead_lib.model.OutlineValidatorConfig
import com.brimeria.lead_lib.model.ValidatorType
import com.brimeria.lead_lib.provider.LeadComposableResourceProvider
import com.brimeria.zap.views.validatortextfield.ValidatorOutlineTextField
import com.brimeria.zap.views.validatortextfield.validator.EmailValidator
import com.brimeria.zap.views.validatortextfield.validator.EmptyValidator
import com.brimeria.zap.views.validatortextfield.validator.PhoneNumberValidator
import com.brimeria.zap.views.validatortextfield.validator.ValidatorConfig
import com.project.vivareal.commons.ui.theme.Colors
import org.koin.androidx.compose.KoinAndroidContext

/**
 * How the lead screens look in this app: its theme, the validated text fields and the buttons.
 */
class LeadComposableResourceProviderImpl : LeadComposableResourceProvider {

    /**
     * The field checks what its validatorType names, with the config's error message.
     */
    @Composable
    override fun renderOutlineTextField(
        config: OutlineValidatorConfig,
        onTextChange: (String, Boolean) -> Unit,
        onValidChange: (Boolean) -> Unit
    ) {
        // The when has no else branch, so every ValidatorType must be mapped here or this stops
        // compiling. Each type gives at most one validator, all sharing the config's error
        // message. NONE passes an empty list, so no check runs.
        val validators = when (config.validatorType) {
            ValidatorType.EMPTY -> listOf(EmptyValidator(config.messageError))
            ValidatorType.EMAIL -> listOf(EmailValidator(config.messageError))
            ValidatorType.PHONE_NUMBER -> listOf(PhoneNumberValidator(config.messageError))
            ValidatorType.NONE -> emptyList()
        }
        // onTextChange and onValidChange are passed straight through, so the library receives the
        // text and validity exactly as the field reports them.
        ValidatorOutlineTextField(
            ValidatorConfig(
                modifier = config.modifier,
                text = config.text,
                label = config.label,
                validators = validators,
                maxLength = config.maxLength,
                shouldValidate = config.shouldValidate,
                keyboardOptions = when (config.validatorType) {
                    // Only e-mail and phone fields get a specialised keyboard. EMPTY and NONE
                    // fields fall to the default keyboard.
                    ValidatorType.EMAIL -> KeyboardOptions(keyboardType = KeyboardType.Email)
                    ValidatorType.PHONE_NUMBER -> KeyboardOptions(keyboardType = KeyboardType.Phone)
                    else -> KeyboardOptions.Default
                },
                onFocusChange = config.onFocusEvent,
            ),
            onTextChange,
            onValidChange
        )
    }

    /**
     * KoinAndroidContext hands the screen's Koin lookups the Koin running now.
     */
    @Composable
    override fun renderContent(content: @Composable () -> Unit) {
        KoinAndroidContext {
            // The theme sits inside the Koin context, so the content gets both the app's colours
            // and working Koin lookups.
            MaterialTheme(colors = Colors.materialColors()) { content() }
        }
    }

    @Composable
    override fun renderButton(
        modifier: Modifier,
        enabled: Boolean,
        onContactButtonClick: () -> Unit,
        onWhatsAppButtonClick: () -> Unit
    ) {
        // weight(1f) on both buttons splits the row's width equally, with 8dp between them. A
        // single enabled flag turns both on or off together.
        Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The e-mail action uses a filled button and WhatsApp an outlined one, though both
            // take the same share of the row.
            Button(onClick = onContactButtonClick, enabled = enabled, modifier = Modifier.weight(1f)) {
                Text(stringResource(R.string.send_email))
            }
            OutlinedButton(onClick = onWhatsAppButtonClick, enabled = enabled, modifier = Modifier.weight(1f)) {
                Text(stringResource(R.string.send_whatsapp))
            }
        }
    }

    @Composable
    override fun renderTextButton(modifier: Modifier, onClick: () -> Unit) {
        // The modifier comes from the library, so it controls the button's size and placement.
        TextButton(onClick = onClick, modifier = modifier) {
            Text(stringResource(R.string.contact_with))
        }
    }

    @Composable
    override fun renderIcon() {
        // The tint follows the theme's error colour, which renderContent sets from the app's
        // palette. The description gives screen readers the send-error text.
        Icon(
            imageVector = Icons.Filled.Error,
            contentDescription = stringResource(R.string.lead_send_error),
            tint = MaterialTheme.colors.error,
            modifier = Modifier.padding(8.dp).fillMaxWidth(),
        )
    }
}
