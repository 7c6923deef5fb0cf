package com.jalderex.core.domain.entity.listing

/**
 * A named group of amenity keys, e.g. "Lazer" with POOL and GYM.
 */
data class AmenityCategory(
    val name: String,
    val amenities: List<String>,
)
