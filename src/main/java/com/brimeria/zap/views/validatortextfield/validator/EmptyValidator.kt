package com.brimeria.zap.views.validatortextfield.validator

/**
 * Fails for an empty or blank text.
 */
class EmptyValidator(override val message: String) : Validator {
    override fun validate(text: String): Boolean = text.isNotBlank()
}
