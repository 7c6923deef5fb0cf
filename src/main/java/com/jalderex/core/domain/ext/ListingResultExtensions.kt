package com.jalderex.core.domain.ext

import com.jalderex.core.data.datasource.cloud.entity.ListingResultResponse
import com.jalderex.core.domain.entity.glossary.Glossary
import com.jalderex.core.domain.entity.listing.Account
import com.jalderex.core.domain.entity.listing.Campaign
import com.jalderex.core.domain.entity.listing.Contact
import com.jalderex.core.domain.entity.listing.Listing

/**
 * Maps raw search results to listings, in order. Amenity keys become the glossary's amenities
 * (keys the glossary lacks are dropped); publication type and construction status become
 * (key, translation) pairs; campaign ids become the campaigns of [campaignsMap] (unknown ids are
 * dropped). Missing lists become empty, a missing publication type is "STANDARD", a missing
 * construction status or listing type is "" or "USED", and a missing showPrice shows the price.
 */
fun List<ListingResultResponse>.toListings(
    glossary: Glossary,
    campaignsMap: Map<String, Campaign>?,
): List<Listing> = map { it.toListing(glossary, campaignsMap) }

private fun ListingResultResponse.toListing(
    glossary: Glossary,
    campaignsMap: Map<String, Campaign>?,
): Listing {
    val raw = listing
    val constructionStatus = raw.constructionStatus.orEmpty()
    val publicationType = raw.publicationType ?: "STANDARD"
    return Listing(
        address = raw.address,
        advertiserId = raw.advertiserId.orEmpty(),
        advertiserContact = Contact(
            raw.advertiserContact?.chat,
            raw.advertiserContact?.emails.orEmpty(),
            raw.advertiserContact?.phones.orEmpty(),
        ),
        amenities = raw.amenities?.mapNotNull { glossary.amenities?.get(it) },
        bathrooms = raw.bathrooms.orEmpty(),
        bedrooms = raw.bedrooms.orEmpty(),
        buildings = raw.buildings,
        constructionStatus = Pair(
            constructionStatus,
            glossary.getConstructionStatusTranslation(constructionStatus),
        ),
        contractType = raw.contractType,
        createdAt = raw.createdAt,
        description = raw.description,
        displayAddressType = raw.displayAddressType,
        externalId = raw.externalId.orEmpty(),
        id = raw.id.orEmpty(),
        legacyId = raw.legacyId,
        floors = raw.floors.orEmpty(),
        listingType = raw.listingType ?: "USED",
        parkingSpaces = raw.parkingSpaces.orEmpty(),
        pricingInfos = raw.pricingInfos.orEmpty(),
        propertyType = raw.propertyType,
        publicationType = Pair(publicationType, glossary.getPublicationTypeTranslation(publicationType)),
        showPrice = raw.showPrice ?: true,
        status = raw.status,
        suites = raw.suites.orEmpty(),
        title = raw.title,
        totalAreas = raw.totalAreas.orEmpty(),
        unitSubTypes = raw.unitSubTypes.orEmpty(),
        unitTypes = raw.unitTypes.orEmpty(),
        campaigns = raw.campaignIds.orEmpty().mapNotNull { campaignsMap?.get(it) },
        campaignTrackIds = raw.campaignTrackIds,
        unitsOnTheFloor = raw.unitsOnTheFloor,
        updatedAt = raw.updatedAt,
        usableAreas = raw.usableAreas.orEmpty(),
        usageTypes = raw.usageTypes.orEmpty(),
        account = account ?: Account(),
        link = link,
        medias = medias.orEmpty(),
        deliveredAt = raw.deliveredAt,
        whatsappNumber = raw.whatsappNumber,
        stamps = raw.stamps.orEmpty(),
    )
}
