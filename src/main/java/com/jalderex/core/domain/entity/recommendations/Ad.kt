package com.jalderex.core.domain.entity.recommendations

import com.jalderex.core.domain.entity.listing.Listing

/**
 * A recommended listing, and whether the signed-in user has it as a favourite.
 */
data class Ad(
    val listing: Listing,
    val isFavorite: Boolean = false,
)
