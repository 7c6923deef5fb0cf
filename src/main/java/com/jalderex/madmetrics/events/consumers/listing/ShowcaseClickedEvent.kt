package com.jalderex.madmetrics.events.consumers.listing

/**
 * A recommended listing was clicked. fromListingIds are the listings the recommender showed and
 * selectListingId the one clicked, at listingPosition.
 */
data class ShowcaseClickedEvent(
    val recommenderType: String?,
    val recommenderVersion: String?,
    val fromPage: String,
    val fromListingIds: List<String>?,
    val selectListingId: String,
    val listingPosition: Int,
    val pageResults: Int,
    val currentPage: Int,
    val listingsCount: Int,
    val pagesCount: Int?,
)
