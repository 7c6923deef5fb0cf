/*
 * Represents a listing load as succeeded with its Listing, still loading, or failed with an
 * optional message.
 */
package com.project.vivareal.ldp.ui

import com.jalderex.core.domain.entity.listing.Listing

sealed class ListingDetailState {
    data class Success(val listing: Listing) : ListingDetailState()

    data object Loading : ListingDetailState()

    data class Error(val error: String?) : ListingDetailState()
}
