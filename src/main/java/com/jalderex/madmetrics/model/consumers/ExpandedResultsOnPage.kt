package com.jalderex.madmetrics.model.consumers

/**
 * The listings of one expanded-results type (e.g. "SUPER PREMIUM") shown on a result page.
 */
data class ExpandedResultsOnPage(
    val type: String,
    val listingIds: List<String>,
)
