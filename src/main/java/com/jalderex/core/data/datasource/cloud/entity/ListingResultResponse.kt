package com.jalderex.core.data.datasource.cloud.entity

import com.jalderex.core.domain.entity.listing.Account
import com.jalderex.core.domain.entity.listing.Address
import com.jalderex.core.domain.entity.listing.Link
import com.jalderex.core.domain.entity.listing.Media
import com.jalderex.core.domain.entity.listing.PricingInfo

/**
 * One item of a search result as the backend sends it: the raw listing and, beside it, its
 * advertiser's account, its photos and videos and its page link. `toListings` turns it into a
 * `Listing`.
 */
data class ListingResultResponse(
    val listing: ListingResponse,
    val account: Account? = null,
    val medias: List<Media>? = null,
    val link: Link? = null,
)

/**
 * The raw listing. Keys stay untranslated: [amenities], [publicationType], [constructionStatus],
 * [unitTypes] and [unitSubTypes] hold glossary keys, and [campaignIds] point to the response's
 * seasonal campaigns. Any field may be missing.
 */
data class ListingResponse(
    val id: String? = null,
    val externalId: String? = null,
    val legacyId: String? = null,
    val advertiserId: String? = null,
    val advertiserContact: ContactResponse? = null,
    val address: Address? = null,
    val amenities: List<String>? = null,
    val bathrooms: List<Int>? = null,
    val bedrooms: List<Int>? = null,
    val suites: List<Int>? = null,
    val parkingSpaces: List<Int>? = null,
    val floors: List<Int>? = null,
    val buildings: Int? = null,
    val unitsOnTheFloor: Int? = null,
    val constructionStatus: String? = null,
    val publicationType: String? = null,
    val contractType: String? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null,
    val deliveredAt: String? = null,
    val description: String? = null,
    val displayAddressType: String? = null,
    val listingType: String? = null,
    val pricingInfos: List<PricingInfo>? = null,
    val propertyType: String? = null,
    val showPrice: Boolean? = null,
    val status: String? = null,
    val title: String? = null,
    val totalAreas: List<String>? = null,
    val usableAreas: List<String>? = null,
    val unitTypes: List<String>? = null,
    val unitSubTypes: List<String>? = null,
    val usageTypes: List<String>? = null,
    val campaignIds: List<String>? = null,
    val campaignTrackIds: List<String>? = null,
    val whatsappNumber: String? = null,
    val stamps: List<String>? = null,
)

data class ContactResponse(
    val chat: String? = null,
    val emails: List<String>? = null,
    val phones: List<String>? = null,
)
