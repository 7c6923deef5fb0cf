package com.jalderex.madmetrics.events.consumers.schedule

/**
 * A visit request for a listing reached the backend.
 */
data class ScheduleSentEvent(
    val listingId: String,
    val advertiserId: String,
    val operation: String,
)
