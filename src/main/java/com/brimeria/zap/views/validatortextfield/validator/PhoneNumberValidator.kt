package com.brimeria.zap.views.validatortextfield.validator

/**
 * Passes a Brazilian phone number: area code plus number, 10 digits (landline) or 11 (mobile).
 * Formatting characters are ignored, so "(11) 98765-4321" passes; letters make it fail.
 */
class PhoneNumberValidator(override val message: String) : Validator {
    override fun validate(text: String): Boolean =
        text.all { it.isDigit() || it in PHONE_FORMAT_CHARS } &&
            text.count { it.isDigit() } in 10..11

    private companion object {
        const val PHONE_FORMAT_CHARS = " ()-+"
    }
}
