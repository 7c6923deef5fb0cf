/*
 * These extensions build the ListingInfo summary straight from an LDPListing. They pick the price
 * for the chosen business type, a fallback phone and an absolute link.
 */
package com.project.daltanex.ldp.domain.mapper

import com.brimeria.ldp.entity.listing.LDPListing
import com.brimeria.ldp.ext.getImageUrls
import com.project.daltanex.ldp.domain.model.ListingInfo

/**
 * The account's primary phone, which may be null, is used only when the advertiser contact has no
 * phones.
 */
fun LDPListing.getPrimaryPhone(): String? {
    return advertiserContact.phones.firstOrNull() ?: account.phones?.primary
}

fun LDPListing.toListingInfo(selectedBusinessType: String): ListingInfo {
    return ListingInfo(
        listingId = id,
        images = getImageUrls(),
        url = link?.href.toAbsoluteUrl(),
        isDevelopment = listingType == "DEVELOPMENT",
        externalId = externalId,
        whatsappNumber = whatsappNumber,
        price = pricingInfos.firstOrNull { it.businessType == selectedBusinessType }?.price?.toDouble(),
        accountId = account.id,
        accountName = account.name,
        accountLogoUrl = account.logoUrl,
        addressStreet = address?.street,
        unitTypes = unitTypes,
        unitSubTypes = unitSubTypes,
        listingType = listingType,
        businessType = selectedBusinessType,
        phoneNumber = getPrimaryPhone()
    )
}

/**
 * A relative href gets the fixed site host prefixed. A null href gives an empty string instead of
 * a bare host.
 */
fun String?.toAbsoluteUrl(): String = this?.let { "https://www.listings.example$it" } ?: ""
