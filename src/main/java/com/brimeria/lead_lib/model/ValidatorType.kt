/*
 * Lists the validation kinds that OutlineValidatorConfig selects through validatorType.
 */
package com.brimeria.lead_lib.model

enum class ValidatorType {
    PHONE_NUMBER,
    EMPTY,
    EMAIL,
    NONE
}
