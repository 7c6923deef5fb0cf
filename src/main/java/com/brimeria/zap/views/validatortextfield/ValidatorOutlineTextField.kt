/*
 * Wraps an outlined text field that checks its text against validators and reports validity.
 * Failed validators live in remembered state, where null means unchecked and an empty list means
 * every check passed. Checks run when the config sets shouldValidate and when the field loses
 * focus after having had it. An accepted edit clears the results, and the error flag, trailing
 * icon and message below the field all follow that state.
 */
package com.brimeria.zap.views.validatortextfield

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource

import com.brimeria.zap.views.R
import com.brimeria.zap.views.validatortextfield.validator.Validator
import com.brimeria.zap.views.validatortextfield.validator.ValidatorConfig

@Composable
fun ValidatorOutlineTextField(
    validatorConfig: ValidatorConfig,
    onTextChange: (String, Boolean) -> Unit,
    onValidChange: (Boolean) -> Unit
) {
    val validatorList = remember { mutableStateOf<List<Validator>?>(null) }
    // Whether the field was focused at the previous focus event; remembered, as a recomposition
    // while the field is focused (each typed character) must not forget it.
    var wasFocused by remember { mutableStateOf(false) }

    // While shouldValidate is true this runs on every recomposition, so onValidChange is called
    // again each time the field recomposes.
    if (validatorConfig.shouldValidate) {
        validatorList.value =
            findFailedValidators(validatorConfig.validators, validatorConfig.text)
        onValidChange(validatorList.value.isNullOrEmpty())
    }

    // A null list, either before any check or after an edit, is not treated as an error.
    val isError: Boolean = !validatorList.value.isNullOrEmpty()

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        OutlinedTextField(
            value = validatorConfig.text,
            onValueChange = { newValue ->
                if (newValue.length <= validatorConfig.maxLength) {
                    // Edits longer than maxLength are dropped with no callback, and since the
                    // shown text comes from the config, the field keeps its old value. With
                    // maxLength 5, typing onto "abcde" is ignored. An accepted edit is passed on
                    // with false.
                    onTextChange(newValue, false)
                    // Clearing here hides earlier failures until the next check.
                    validatorList.value = null
                }
            },
            modifier = validatorConfig.modifier
                .testTag("ValidatorTextFieldTag")
                .onFocusEvent { focusState ->
                    if (!focusState.isFocused && wasFocused) {
                        // An unfocused event with no focus before it, such as the initial one,
                        // does not validate.
                        validatorList.value =
                            findFailedValidators(validatorConfig.validators, validatorConfig.text)
                        onValidChange(validatorList.value.isNullOrEmpty())
                    }
                    wasFocused = focusState.isFocused
                    validatorConfig.onFocusChange(focusState.isFocused)
                },
            label = {
                Text(text = validatorConfig.label)
            },
            isError = isError,
            visualTransformation = validatorConfig.visualTransformation,
            keyboardOptions = validatorConfig.keyboardOptions,
            trailingIcon = {
                if (!validatorList.value.isNullOrEmpty()) {
                    Icon(
                        imageVector = Icons.Filled.Error,
                        stringResource(R.string.android_views_validator_content_description)
                    )
                }
            }
        )

        // Only the first failed validator's message is shown, in list order.
        validatorList.value?.firstOrNull()?.let {
            MessageError(it.message)
        }
    }
}

/**
 * Keeps the validators whose validate returns false, in order. If A passes and B fails on the
 * text, the result is [B]; an empty validator list gives an empty result.
 */
private fun findFailedValidators(list: List<Validator>, text: String) =
    list.filterNot { it.validate(text) }
