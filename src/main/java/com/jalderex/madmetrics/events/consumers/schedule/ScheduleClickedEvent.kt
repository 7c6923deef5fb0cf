package com.jalderex.madmetrics.events.consumers.schedule

/**
 * The visit scheduling button of a listing was tapped, by a signed-in user (isLogged) or not.
 */
data class ScheduleClickedEvent(
    val listingId: String,
    val advertiserId: String,
    val operation: String,
    val isLogged: Boolean,
)
