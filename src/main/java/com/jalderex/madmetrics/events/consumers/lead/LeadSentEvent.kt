package com.jalderex.madmetrics.events.consumers.lead

/**
 * A lead reached the advertiser.
 */
data class LeadSentEvent(
    val leadId: String,
    val listingId: String,
    val leadType: String,
    val subject: String?,
    val screenSource: String,
    val businessType: String,
)
