/*
 * Reads a listing's coordinates with fallbacks. hasCoordinates treats a null listing, address or
 * point, or a zero latitude or longitude, as having no coordinates.
 */
package com.project.vivareal.ldp.ext

import com.brimeria.ldp.entity.listing.LDPListing

fun LDPListing?.latOrFallback(fallback: Double = 0.0): Double =
    this?.address?.point?.lat ?: fallback

fun LDPListing?.lonOrFallback(fallback: Double = 0.0): Double =
    this?.address?.point?.lon ?: fallback

fun LDPListing?.hasCoordinates(): Boolean =
    this.latOrFallback() != 0.0 && this.lonOrFallback() != 0.0
