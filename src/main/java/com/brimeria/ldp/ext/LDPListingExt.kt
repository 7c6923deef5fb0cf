/*
 * Reads images, videos and coordinates from a listing, with defaults for absent values.
 */
package com.brimeria.ldp.ext

import com.brimeria.ldp.entity.listing.LDPListing
import com.brimeria.ldp.entity.listing.LDPVideo

/**
 * Only IMAGE media, in their order, each sized for large display.
 */
fun LDPListing.getImageUrls(): List<String> = medias
    .filter { it.type == "IMAGE" }
    .map { it.url.toLargeImageUrl() }

fun LDPListing?.getLatitude(fallback: Double = 0.0): Double = this?.address?.point?.lat ?: fallback

fun LDPListing?.getLongitude(fallback: Double = 0.0): Double = this?.address?.point?.lon ?: fallback

fun LDPListing.getVideoTourUrl(): String? = medias.find { it.type == "VIDEO_TOUR" }?.url

/**
 * The URL of the first VIDEO media, or null if there is none.
 */
fun LDPListing.getFirstVideoUrl(): String? = medias
    .filter { it.type == "VIDEO" }
    .mapIndexed { index, ldpMedia ->
        LDPVideo(
            url = ldpMedia.url,
            isPrincipal = index == 0,
        )
    }
    .firstOrNull()
    ?.url

/**
 * A null listing, a missing point or either coordinate exactly 0.0 means no coordinates.
 */
fun LDPListing?.hasCoordinates(): Boolean {
    val latitude = getLatitude()
    val longitude = getLongitude()
    return latitude != 0.0 && longitude != 0.0
}
