package com.jalderex.core.domain.entity.listing

import com.jalderex.core.domain.entity.glossary.AmenityItem
import com.jalderex.core.domain.entity.glossary.GenericItem

/**
 * A listing as the app uses it, built from the backend's raw listing by `toListings`.
 *
 * [constructionStatus] and [publicationType] pair the backend key (e.g. "BUILT", "PREMIUM") with
 * its glossary translation. [listingType] is "USED" or "DEVELOPMENT". [updatedAt] is ISO-8601 with
 * an offset. Areas are kept as the backend sends them, as strings.
 */
data class Listing(
    val address: Address?,
    val advertiserId: String,
    val advertiserContact: Contact,
    val amenities: List<AmenityItem>?,
    val bathrooms: List<Int>,
    val bedrooms: List<Int>,
    val buildings: Int?,
    val constructionStatus: Pair<String, GenericItem>,
    val contractType: String?,
    val createdAt: String?,
    val description: String?,
    val displayAddressType: String?,
    val externalId: String,
    val id: String,
    val legacyId: String?,
    val floors: List<Int>,
    val listingType: String,
    val parkingSpaces: List<Int>,
    val pricingInfos: List<PricingInfo>,
    val propertyType: String?,
    val publicationType: Pair<String, GenericItem>,
    val showPrice: Boolean,
    val status: String?,
    val suites: List<Int>,
    val title: String?,
    val totalAreas: List<String>,
    val unitSubTypes: List<String>,
    val unitTypes: List<String>,
    val campaigns: List<Campaign>,
    val campaignTrackIds: List<String>?,
    val unitsOnTheFloor: Int?,
    val updatedAt: String?,
    val usableAreas: List<String>,
    val usageTypes: List<String>,
    val account: Account,
    val link: Link?,
    val medias: List<Media>,
    val deliveredAt: String?,
    val whatsappNumber: String?,
    val stamps: List<String>,
) {
    /**
     * The code recommendations and favourites know this listing by; it is the listing id.
     */
    val listingCode: String
        get() = id
}
