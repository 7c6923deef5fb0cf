package com.jalderex.core.domain.entity.listing

/**
 * Geographic coordinates in decimal degrees.
 */
data class Point(
    val lat: Double,
    val lon: Double,
)
