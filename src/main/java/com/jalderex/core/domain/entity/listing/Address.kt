package com.jalderex.core.domain.entity.listing

/**
 * A listing's or a search's address. Every field is optional.
 *
 * An address built from a search URL names its zone in [countyside]; [zone] defaults to it, so
 * both kinds of address answer `zone`. [metadata] holds the address levels as `getAddressMetadata`
 * lists them.
 */
data class Address(
    val city: String? = null,
    val zipCode: String? = null,
    val geoJson: String? = null,
    val addressType: String? = null,
    val addressClientType: String? = null,
    val streetNumber: String? = null,
    val locationId: String? = null,
    val publicationType: String? = null,
    val neighborhood: String? = null,
    val point: Point? = null,
    val countysides: List<String>? = null,
    val visibility: String? = null,
    val state: String? = null,
    val stateAcronym: String? = null,
    val street: String? = null,
    val countyside: String? = null,
    val type: String? = null,
    val metadata: Map<String, String>? = null,
    val hood: String? = null,
    val country: String? = null,
    val level: String? = null,
    val precision: String? = null,
    val source: String? = null,
    val zone: String? = countyside,
    val number: String? = null,
)
