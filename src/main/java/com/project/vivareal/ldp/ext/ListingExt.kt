/*
 * Maps a domain listing to the listing-card view model, translating unit types through the
 * glossary and choosing pricing by business type.
 */
package com.project.vivareal.ldp.ext

import com.jalderex.core.domain.entity.glossary.Glossary
import com.jalderex.core.domain.entity.listing.Listing
import com.brimeria.zap.views.listingcard.entity.AndroidViewsListing
import com.project.vivareal.core.mappers.key
import java.util.Locale

fun Listing.getContactPhone(): String? {
    val primaryPhone = account.phones?.primary
    val contactPhone = advertiserContact.phones.firstOrNull()

    // The advertiser contact's first phone wins over the account's primary phone, and null is
    // returned when both are absent.
    return contactPhone ?: primaryPhone
}

/**
 * A null listing counts as not a development.
 */
fun Listing?.isDevelopment(): Boolean = this?.listingType == "DEVELOPMENT"

fun Listing.toAndroidViewsListing(
    selectedBusinessType: String,
    glossary: Glossary,
    favoriteIds: List<String>
) = AndroidViewsListing(
    id = this.id,
    stamp = this.stamps.firstOrNull(),
    images = this.medias.getPhotoUrls(),
    unitType = glossary.getUnitTypeTranslation(this.unitTypes.firstOrNull().orEmpty())
        .singular.lowercase(Locale.ROOT),
    subUnitType = glossary.getUnitTypeTranslation(this.unitSubTypes.firstOrNull().orEmpty())
        .singular.lowercase(
            Locale.ROOT
        ),
    pricingInfo = this.pricingInfos.find { it.businessType == selectedBusinessType }
        ?.toAndroidViewsPricingInfo(),
    title = this.title,
    bedrooms = this.bedrooms,
    bathrooms = this.bathrooms,
    garageSpaces = this.parkingSpaces,
    totalAreas = this.totalAreas.parseIntList(),
    address = this.address?.toAndroidViewsAddress(),
    isDevelopment = isDevelopment(),
    isFavorite = favoriteIds.contains(this.id),
    account = this.account.toAndroidViewsAccount(),
    constructionStatus = this.constructionStatus.key(),
    publicationType = this.publicationType.key(),
    displayAddressType = this.displayAddressType
)
