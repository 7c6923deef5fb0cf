package com.brimeria.lead_lib.model

import androidx.compose.ui.Modifier

/**
 * isValid is nullable, giving a third state beside true and false; callbacks default to
 * no-ops.
 */
data class OutlineValidatorConfig(
        val modifier: Modifier = Modifier,
        val validatorType: ValidatorType,
        val text: String,
        val label: String,
        val messageError: String,
        val maxLength: Int,
        val shouldValidate: Boolean,
        val isValid: Boolean?,
        val onFocusEvent: (Boolean) -> Unit = { },
        val errorListener: () -> Unit = { }
)
