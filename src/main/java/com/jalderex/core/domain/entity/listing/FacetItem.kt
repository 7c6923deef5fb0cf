package com.jalderex.core.domain.entity.listing

/**
 * One amenity facet of a search: its key, display label, category and how many listings have it.
 */
data class FacetItem(
    val id: String,
    val label: String,
    val category: String,
    val count: Int,
)
