package com.jalderex.core.domain.entity.mortgage

/**
 * A mortgage offer for sale prices from [minValue] to [maxValue] (no upper bound when null),
 * amounts in reais as text. [url] may hold the {UTM_SOURCE}, {UTM_MEDIUM} and {LISTINGID}
 * placeholders.
 */
data class MortgageRule(
    val id: String,
    val minValue: String,
    val maxValue: String? = null,
    val url: String,
)
