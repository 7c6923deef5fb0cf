package com.brimeria.zap.views.listingcard.entity

/**
 * A listing as its card shows it. [stamp] is the first stamp of the listing (e.g. "BUILT"),
 * [unitType] and [subUnitType] are translated and in lower case, [publicationType] and
 * [constructionStatus] are backend keys (e.g. "PREMIERE_1", "BUILT").
 */
data class AndroidViewsListing(
    val id: String,
    val stamp: String?,
    val images: List<String>,
    val unitType: String,
    val subUnitType: String,
    val pricingInfo: AndroidViewsPricingInfo?,
    val title: String?,
    val bedrooms: List<Int>,
    val bathrooms: List<Int>,
    val garageSpaces: List<Int>,
    val totalAreas: List<Int>,
    val address: AndroidViewsAddress?,
    val isDevelopment: Boolean,
    val isFavorite: Boolean,
    val account: AndroidViewsAccount,
    val constructionStatus: String,
    val publicationType: String,
    val displayAddressType: String?,
)
