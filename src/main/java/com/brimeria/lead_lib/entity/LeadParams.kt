package com.brimeria.lead_lib.entity

import com.brimeria.lead_lib.model.LeadType

/**
 * One lead as the form sends it. leadId comes first and stays empty until the repository returns
 * the id of the created lead (LeadViewModel fills it with copy(id) before tracking).
 * defaultTgmMessage tells whether message is the prefilled text the flow was opened with.
 */
data class LeadParams(
    val leadId: String = "",
    val message: String,
    val phoneNumber: String,
    val name: String,
    val email: String,
    val defaultTgmMessage: Boolean,
    val listingId: String,
    val accountId: String,
    val leadType: LeadType,
    val subject: LeadSubject?,
    val screenSource: LeadScreenSource,
    val businessType: LeadBusinessType,
)
