package com.jalderex.madmetrics.events.consumers.listing

import com.jalderex.madmetrics.model.common.BusinessType
import com.jalderex.madmetrics.model.common.PageCategory
import com.jalderex.madmetrics.model.consumers.Address

/**
 * A listing page was shown. [rooms] holds the unit types, [priceInfo] the business types the
 * listing is offered for and [businessType] the one the user searched; amounts are whole reais.
 */
data class ListingRenderedEvent(
    val pageCategory: PageCategory,
    val addressLevels: Address,
    val advertiserId: String,
    val listingType: String,
    val listingId: String,
    val rooms: List<String>,
    val priceInfo: List<BusinessType>,
    val businessType: BusinessType,
    val bathrooms: List<Int>,
    val suites: List<Int>,
    val bedrooms: List<Int>,
    val parkingSpaces: List<Int>,
    val constructionStatus: String,
    val status: String?,
    val accountId: String,
    val areas: List<Long>,
    val monthlyCondoFee: List<Int>,
    val yearlyIptu: List<Int>,
    val salePrices: List<Long>,
    val rentalPrices: List<Long>,
    val amenities: List<String>,
)
