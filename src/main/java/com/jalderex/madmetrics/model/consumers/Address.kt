package com.jalderex.madmetrics.model.consumers

/**
 * The address levels of a listing in analytics events.
 */
data class Address(
    val zone: String?,
    val city: String?,
    val state: String?,
    val street: String?,
    val country: String?,
    val neighborhood: String?,
    val number: String?,
)
