/*
 * Lays out the lead form as a vertical column of three validated outline text fields for name,
 * email and phone number. Each field is described by an OutlineValidatorConfig holding the current
 * text, label, error text, a numeric argument, the shouldValidate flag and the caller's validity
 * value. The injected LeadComposableResourceProvider draws each field. The composable holds no
 * state: text and validity changes go back through the per-field callbacks, and the caller must
 * pass the new values back in for the fields to update.
 */
package com.brimeria.lead_lib.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.brimeria.lead_lib.R
import com.brimeria.lead_lib.model.OutlineValidatorConfig
import com.brimeria.lead_lib.model.ValidatorType
import com.brimeria.lead_lib.provider.LeadComposableResourceProvider

@Composable
fun LeadContent(
    modifier: Modifier,
    name: String,
    email: String,
    phoneNumber: String,
    isNameValid: Boolean?,
    isEmailValid: Boolean?,
    isPhoneNumberValid: Boolean?,
    shouldValidate: Boolean,
    composableResourceProvider: LeadComposableResourceProvider,
    onNameTextChanged: (String, Boolean) -> Unit,
    onNameValidChanged: (Boolean) -> Unit,
    onEmailTextChanged: (String, Boolean) -> Unit,
    onEmailValidChanged: (Boolean) -> Unit,
    onPhoneNumberTextChanged: (String, Boolean) -> Unit,
    onPhoneNumberValidChanged: (Boolean) -> Unit

) {
    // The same modifier goes to every field and not to the Column itself.
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        OutlineValidatorConfig(
            modifier,
            ValidatorType.EMPTY,
            name,
            stringResource(id = R.string.lead_name_label),
            stringResource(id = R.string.lead_name_error),
            100,
            shouldValidate = shouldValidate,
            isValid = isNameValid
        ).also {
            // The lambdas only forward to the caller's callbacks, so the provider decides when
            // text and validity changes are reported.
            composableResourceProvider.renderOutlineTextField(
                it,
                { text, valid -> onNameTextChanged(text, valid) },
                { valid -> onNameValidChanged(valid) }
            )
        }

        OutlineValidatorConfig(
            modifier,
            ValidatorType.EMAIL,
            email,
            stringResource(id = R.string.lead_email_label),
            stringResource(id = R.string.lead_email_error),
            100,
            shouldValidate = shouldValidate,
            isValid = isEmailValid
        ).also {
            composableResourceProvider.renderOutlineTextField(
                it,
                { text, valid -> onEmailTextChanged(text, valid) },
                { valid -> onEmailValidChanged(valid) }
            )
        }

        // The phone field passes an empty error string and 11 as the numeric argument, where the
        // two fields above pass an error string resource and 100.
        OutlineValidatorConfig(
            modifier,
            ValidatorType.PHONE_NUMBER,
            phoneNumber,
            stringResource(id = R.string.lead_phone_number_label),
            "",
            11,
            shouldValidate = shouldValidate,
            isValid = isPhoneNumberValid
        ).also {
            composableResourceProvider.renderOutlineTextField(
                it,
                { text, valid -> onPhoneNumberTextChanged(text, valid) },
                { valid -> onPhoneNumberValidChanged(valid) }
            )
        }

    }
}
