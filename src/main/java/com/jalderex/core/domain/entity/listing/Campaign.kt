package com.jalderex.core.domain.entity.listing

/**
 * A seasonal campaign a listing takes part in, with the stamp and images it shows.
 */
data class Campaign(
    val id: String,
    val active: Boolean,
    val campaign: String? = null,
    val stamp: String? = null,
    val images: List<String>? = null,
)
