package com.jalderex.core.domain.entity.filters

/**
 * A unit type filter as the search offers it: its display [name] and the unit type key it selects.
 */
data class FilterRule(
    val name: String?,
    val unitTypeV3: String?,
)
