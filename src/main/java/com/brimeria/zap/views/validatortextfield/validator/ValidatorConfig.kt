package com.brimeria.zap.views.validatortextfield.validator

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation

/**
 * What a ValidatorOutlineTextField shows and checks. validators run in list order; edits longer
 * than maxLength are dropped; with shouldValidate the field validates on every composition.
 */
data class ValidatorConfig(
    val modifier: Modifier = Modifier,
    val text: String,
    val label: String,
    val validators: List<Validator> = emptyList(),
    val maxLength: Int = Int.MAX_VALUE,
    val shouldValidate: Boolean = false,
    val visualTransformation: VisualTransformation = VisualTransformation.None,
    val keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    val onFocusChange: (Boolean) -> Unit = { },
)
