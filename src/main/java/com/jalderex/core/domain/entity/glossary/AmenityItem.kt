package com.jalderex.core.domain.entity.glossary

/**
 * An amenity of the glossary. [id] is its key (e.g. "POOL"), [category] the group it is shown in.
 * [propertyAmenity] marks amenities of the unit itself and [externalAmenity] those of the building
 * or condominium; [mustAppear] marks amenities always shown in a listing's characteristics.
 */
data class AmenityItem(
    val id: String,
    val singular: String,
    val plural: String,
    val category: String? = null,
    val mustAppear: Boolean = false,
    val propertyAmenity: Boolean = false,
    val externalAmenity: Boolean = false,
)
