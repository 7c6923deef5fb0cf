/*
 * Turns the response's amenity facet counts into labelled facet items, dropping any id the
 * glossary lacks. Each count is read as an int from the same facet object whose keys drive the
 * loop.
 */
package com.jalderex.core.domain.ext

import com.jalderex.core.data.datasource.cloud.entity.FacetsResponse
import com.jalderex.core.domain.entity.glossary.Glossary
import com.jalderex.core.domain.entity.listing.AmenityCategory
import com.jalderex.core.domain.entity.listing.FacetItem

internal fun FacetsResponse.withGlossary(
    glossary: Glossary, amenitiesCategories: List<AmenityCategory>,
    noCategoryDefaultLabel: String
): List<FacetItem> =
    facets.amenities.keySet().mapNotNull { id ->
        glossary.amenities?.get(id)?.let {
            FacetItem(
                id = id,
                label = it.singular,
                category = getCategory(
                    id,
                    amenitiesCategories,
                    it.category ?: noCategoryDefaultLabel
                ),
                count = facets.amenities.get(id).asInt
            )
        }
    }

/**
 * The first category whose amenity list contains the id wins; otherwise the glossary's category,
 * or the default when that is null, is used.
 */
private fun getCategory(id: String, amenitiesCategories: List<AmenityCategory>, defaultValue: String): String {
    return amenitiesCategories.find { it.amenities.contains(id) }?.name ?: defaultValue
}
