package com.jalderex.core.data.datasource.cloud.entity

import com.google.gson.JsonObject

/**
 * The facets of a search. [Facets.amenities] maps each amenity key to the number of listings that
 * have it, e.g. {"POOL": 12, "GYM": 3}.
 */
data class FacetsResponse(
    val facets: Facets,
) {
    data class Facets(
        val amenities: JsonObject,
    )
}
