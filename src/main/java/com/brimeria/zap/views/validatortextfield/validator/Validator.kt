package com.brimeria.zap.views.validatortextfield.validator

/**
 * One check of a field's text; message is the error shown when validate returns false.
 */
interface Validator {
    val message: String

    fun validate(text: String): Boolean
}
