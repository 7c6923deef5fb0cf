package com.jalderex.core.domain.ext

import com.jalderex.core.domain.entity.listing.Address

/**
 * The address levels that are filled in, keyed by their field name, from the widest to the
 * narrowest: state, stateAcronym, city, zone, neighborhood, street, then locationId.
 */
fun Address.getAddressMetadata(): Map<String, String> =
    listOf(
        "state" to state,
        "stateAcronym" to stateAcronym,
        "city" to city,
        "zone" to zone,
        "neighborhood" to neighborhood,
        "street" to street,
        "locationId" to locationId,
    ).mapNotNull { (key, value) -> value?.takeIf { it.isNotEmpty() }?.let { key to it } }
        .toMap()
