package com.brimeria.zap.views.validatortextfield.validator

/**
 * Passes an address of the form name@domain.tld (surrounding spaces ignored), e.g.
 * "ana.silva@example.com"; fails "ana@", "ana@example" and an empty text.
 */
class EmailValidator(override val message: String) : Validator {
    override fun validate(text: String): Boolean = EMAIL_PATTERN.matches(text.trim())

    private companion object {
        val EMAIL_PATTERN = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$")
    }
}
