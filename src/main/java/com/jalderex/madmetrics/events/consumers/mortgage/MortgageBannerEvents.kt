package com.jalderex.madmetrics.events.consumers.mortgage

/**
 * The mortgage banner of a listing, with the rule it shows, came fully into view.
 */
data class MortgageBannerRenderedEvent(
    val listingId: String,
    val ruleId: String,
)

/**
 * The mortgage banner's button was clicked.
 */
data class MortgageBannerClickedEvent(
    val listingId: String,
    val ruleId: String,
)
