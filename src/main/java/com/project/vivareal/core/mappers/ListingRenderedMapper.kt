/*
 * Builds a ListingRenderedEvent for metrics from a Listing by copying its address, counts and
 * account data and turning raw string fields into the event's enum and numeric types. The String
 * extension toBusinessType is used both for the business-type context passed in and for each
 * pricing entry.
 */
package com.project.vivareal.core.mappers

import com.jalderex.core.domain.entity.listing.Listing
import com.jalderex.madmetrics.events.consumers.listing.ListingRenderedEvent
import com.jalderex.madmetrics.model.common.BusinessType
import com.jalderex.madmetrics.model.common.PageCategory
import com.jalderex.madmetrics.model.consumers.Address
import com.project.vivareal.core.enums.ListingType

/**
 * Only the exact strings "SALE" and "RENTAL" match, so null, lowercase or any other value yields
 * BusinessType.NONE.
 */
fun String?.toBusinessType() = run {
    when (this) {
        "SALE" -> BusinessType.SALE
        "RENTAL" -> BusinessType.RENTAL
        else -> BusinessType.NONE
    }
}

/**
 * Any listingType other than "USED" is reported as a development page and type. Numeric strings
 * that fail to parse are dropped, and fee and price lists are deduplicated: prices "1000", "1000",
 * "abc" give [1000]. Sale and rental prices use an exact, case-sensitive match on each entry's
 * businessType.
 */
fun Listing.toRenderedEvent(businessTypeContext: String?) = ListingRenderedEvent(
    pageCategory = if (listingType == "USED") PageCategory.LISTING_DETAIL_PAGE else PageCategory.DEVELOPMENT_DETAIL_PAGE,
    addressLevels = Address(
        zone = address?.zone,
        city = address?.city,
        state = address?.state,
        street = address?.street,
        country = address?.country,
        neighborhood = address?.neighborhood,
        number = address?.number
    ),
    advertiserId = advertiserId,
    listingType = if(listingType == ListingType.USED.name) ListingType.USED.type else ListingType.DEVELOPMENT.type,
    listingId = id,
    rooms = unitTypes,
    priceInfo = pricingInfos.map { it.businessType.toBusinessType() }.map { it.value.toBusinessType() },
    businessType = businessTypeContext.toBusinessType(),
    bathrooms = bathrooms,
    suites = suites,
    bedrooms = bedrooms,
    parkingSpaces = parkingSpaces,
    constructionStatus = constructionStatus.key(),
    status = status,
    accountId = account.legacyZapId.toString(),
    areas = usableAreas.mapNotNull { it.toLongOrNull() },
    monthlyCondoFee = pricingInfos.mapNotNull { it.monthlyCondoFee?.toIntOrNull() }.distinct(),
    yearlyIptu = pricingInfos.mapNotNull { it.yearlyIptu?.toIntOrNull() }.distinct(),
    salePrices = pricingInfos.filter { it.businessType == "SALE" }.mapNotNull { it.price?.toLongOrNull() }.distinct(),
    rentalPrices = pricingInfos.filter { it.businessType == "RENTAL" }.mapNotNull { it.price?.toLongOrNull() }.distinct(),
    amenities = amenities?.mapNotNull { a -> a.id } ?: emptyList()
)
