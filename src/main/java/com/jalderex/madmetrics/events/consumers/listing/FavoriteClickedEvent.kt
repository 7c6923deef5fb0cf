package com.jalderex.madmetrics.events.consumers.listing

/**
 * A listing was added to (isFavorite true) or removed from (false) the user's favourites.
 */
data class FavoriteClickedEvent(
    val isFavorite: Boolean,
    val listingId: String,
    val businessType: String,
    val originPage: String,
)
