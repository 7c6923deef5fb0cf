/*
 * Rebuilds search state from pieces of a URL and maps a listings response into one paginated
 * result. URL values become unit type keys through a reverse glossary lookup, then filter rules.
 * Amenity names become glossary keys. Split path segments are read at fixed positions into
 * addresses, which then feed location suggestions. A listings response is converted section by
 * section with the same glossary and campaign map, then flattened into a single page.
 */
package com.jalderex.core.domain.ext

import com.jalderex.core.Portal
import com.jalderex.core.data.datasource.cloud.entity.ListingsResponse
import com.jalderex.core.domain.entity.filters.FilterParams
import com.jalderex.core.domain.entity.filters.FilterRule
import com.jalderex.core.domain.entity.filters.Suggestion
import com.jalderex.core.domain.entity.glossary.AmenityItem
import com.jalderex.core.domain.entity.glossary.Glossary
import com.jalderex.core.domain.entity.listing.Address
import com.jalderex.core.domain.entity.listing.PaginatedSearch
import com.jalderex.core.domain.entity.listing.Point
import com.jalderex.core.domain.interactor.listing.ext.toCampaignMap
import com.jalderex.core.domain.interactor.listing.ext.totalCount
import com.jalderex.core.domain.mapper.getSuggestionTypeFromAddress
import java.util.UUID

private const val URL_AMENITY_SEPARATOR = "-"

/**
 * Positions in a split URL path; segment 0 and positions 6 and 7 are not read, and a missing
 * segment reads as an empty string.
 */
private const val STATE_INDEX = 1
private const val CITY_INDEX = 2
private const val ZONE_INDEX = 3
private const val NEIGHBORHOOD_INDEX = 4
private const val STREET_INDEX = 5
private const val LOCATION_ID_INDEX = 8
private const val LATITUDE_INDEX = 9
private const val LONGITUDE_INDEX = 10

internal fun List<String>?.getIndexOrEmpty(index: Int) =
    this?.getOrNull(index).orEmpty()

/**
 * Reverse lookup: each URL value maps to every glossary key whose value equals it, so a value
 * shared by two keys yields both and an unknown value yields none. For example, with
 * {"HOME":"casa","HOUSE":"casa"}, ["casa"] gives ["HOME","HOUSE"].
 */
internal fun List<String>?.getFilterRulesKeysFromUrl(unitTypeUrlGlossary: Map<String, String>): List<String>? {
    return this?.map { key ->
        unitTypeUrlGlossary.filter { it.value == key }
    }?.flatMap { it.keys }
}

internal fun List<String>?.getFilterRulesFromKeys(
    portal: Portal,
    localFilterRules: List<FilterRule>
) = this?.mapNotNull { key ->
    localFilterRules.find {
        when (portal) {
            // On ZAP, the no-unit-type key selects the rule whose name uppercases to STUDIO. Every
            // other key, on any portal, matches unitTypeV3. The first matching rule is used, and
            // keys with no match are dropped.
            Portal.ZAP -> if (key == FilterParams.UNITTYPE_NONE) it.name?.uppercase() == "STUDIO" else it.unitTypeV3 == key
            else -> it.unitTypeV3 == key
        }
    }
}

internal fun List<String>?.getAmenitiesKeysFromUrl(
    glossaryAmenities: Map<String, AmenityItem>?,
    portal: Portal
): List<String>? =
    this?.mapNotNull { amenity ->
        val amenityKey = glossaryAmenities?.asSequence()?.firstOrNull {
            // The first three checks are fixed aliases matched by glossary key rather than by
            // label; later checks compare normalized labels. The first glossary entry that matches
            // wins, and unmatched amenities or a null glossary give no key.
            if (amenity.normalize() == "Aceita pets".normalize() || amenity.normalize() == "aceita-pet") {
                it.key == "PETS_ALLOWED"
            } else if (amenity.normalize() == "Varanda/Sacada".normalize() || amenity.normalize() == "sacada") {
                it.key == "BALCONY"
            } else if (amenity.normalize() == "ar-condicionado") {
                it.key == "AIR_CONDITIONING"
            } else if (portal == Portal.VIVA_REAL) {
                // On VIVA_REAL, hyphens in the normalized URL value become spaces before it is
                // compared with the normalized label.
                amenity.normalize().replace(URL_AMENITY_SEPARATOR, " ") == it.value.singular.normalize()
            } else {
                it.value.singular.normalize() == amenity.normalize()
            }
        }

        amenityKey?.key
    }

internal fun List<String>?.getAddressFromUrl(glossary: Glossary): Address {
    val stateAcronym = glossary.getState(getIndexOrEmpty(STATE_INDEX)).first
    val latitude = getIndexOrEmpty(LATITUDE_INDEX).toDoubleOrNull()
    val longitude = getIndexOrEmpty(LONGITUDE_INDEX).toDoubleOrNull()
    // A point is built only when both coordinates parse as doubles; one missing or invalid value
    // leaves it null.
    val point = if (latitude != null && longitude != null) Point(
        latitude,
        longitude
    ) else null
    return Address(
        city = getIndexOrEmpty(CITY_INDEX),
        zipCode = null,
        geoJson = null,
        addressType = null,
        addressClientType = null,
        streetNumber = null,
        locationId = getIndexOrEmpty(LOCATION_ID_INDEX),
        publicationType = null,
        neighborhood = getIndexOrEmpty(NEIGHBORHOOD_INDEX),
        point = point,
        countysides = null,
        visibility = null,
        state = getIndexOrEmpty(STATE_INDEX),
        stateAcronym = stateAcronym,
        street = getIndexOrEmpty(STREET_INDEX),
        countyside = getIndexOrEmpty(ZONE_INDEX),
        type = null,
        metadata = null,
        hood = null
    )
}

internal fun List<String>?.getSuggestionsFromUrl(glossary: Glossary): List<Suggestion>? =
    this?.map { url ->
        val address = url.splitToList().getAddressFromUrl(glossary)
        val suggestionType = address.getSuggestionTypeFromAddress()
        val addressMetadata = address.getAddressMetadata()
        // A fresh random id per call, so the same URL gives a different suggestion id each time.
        val id = UUID.randomUUID().toString()
        val title = suggestionType.titleByTypeWithAddress(address, address.stateAcronym)
        val subtitle = suggestionType.subtitleByTypeWithAddress(address, address.stateAcronym)
        val point = address.point

        Suggestion(
            suggestionType = suggestionType,
            addressMetadata = addressMetadata,
            id = id,
            subtitle = subtitle,
            title = title,
            coordinates = point
        )
    }

/**
 * Returns a new list and leaves the receiver unchanged; a null receiver gives a one-element list.
 */
fun <T> List<T>?.append(element: T): List<T> {
    val newList = this?.toMutableList() ?: mutableListOf()
    newList.add(element)
    return newList
}

internal fun ListingsResponse.getPaginatedSearch(glossary: Glossary): PaginatedSearch {
    val campaignsMap = seasonalCampaigns?.toCampaignMap()
    val listingsSearch = search.result.listings
    val listingsFixedTop = fixedTop?.search?.result?.listings
    val listingsDevelopments = developments?.search?.result?.listings
    val listingsSuperPremium = superPremium?.search?.result?.listings

    // Results are concatenated as fixedTop, superPremium, the regular search, then developments.
    // A missing section contributes an empty list.
    val resultListingsFixedTop = listingsFixedTop?.toListings(glossary, campaignsMap) ?: emptyList()
    val resultListingsSuperPremium = listingsSuperPremium?.toListings(glossary, campaignsMap) ?: emptyList()
    val searchListings = listingsSearch.toListings(glossary, campaignsMap)
    val resultListingsDevelopment = listingsDevelopments?.toListings(glossary, campaignsMap) ?: emptyList()

    val totalListings = listOf(
        resultListingsFixedTop,
        resultListingsSuperPremium,
        searchListings,
        resultListingsDevelopment
    )

    // The total comes from totalCount() rather than from counting the flattened listings.
    return PaginatedSearch(
        listings = totalListings.flatten(),
        fullUriFragments = fullUriFragments,
        pages = page,
        total = totalCount(),
        account = account
    )
}
