/*
 * Holds a lead's name, phone number and email; each defaults to empty.
 */
package com.brimeria.lead_lib.model

data class LeadForm(
    val name: String = "",
    val phoneNumber: String = "",
    val email: String = ""
)
