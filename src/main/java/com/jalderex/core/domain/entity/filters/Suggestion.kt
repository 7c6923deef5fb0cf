package com.jalderex.core.domain.entity.filters

import com.jalderex.core.domain.entity.listing.Point

/**
 * A location suggestion of the search: the level it stands for, the address levels it holds, and
 * the lines it is shown with.
 */
data class Suggestion(
    val suggestionType: SuggestionType,
    val addressMetadata: Map<String, String>,
    val id: String,
    val subtitle: String,
    val title: String,
    val coordinates: Point?,
)
