package com.jalderex.core.domain.entity.favorite

/**
 * The signed-in user's favourites as the backend lists them.
 */
data class FavoritesResponse(
    val items: List<FavoriteItem>,
)

data class FavoriteItem(
    val listing: FavoriteListing,
)

data class FavoriteListing(
    val id: String,
)
