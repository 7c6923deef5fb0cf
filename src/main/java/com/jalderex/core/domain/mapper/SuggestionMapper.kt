package com.jalderex.core.domain.mapper

import com.jalderex.core.domain.entity.filters.SuggestionType
import com.jalderex.core.domain.entity.listing.Address

/**
 * The narrowest level the address fills in: street, then neighborhood, zone, city; an address with
 * none of them stands for its state.
 */
fun Address.getSuggestionTypeFromAddress(): SuggestionType = when {
    !street.isNullOrEmpty() -> SuggestionType.STREET
    !neighborhood.isNullOrEmpty() -> SuggestionType.NEIGHBORHOOD
    !zone.isNullOrEmpty() -> SuggestionType.ZONE
    !city.isNullOrEmpty() -> SuggestionType.CITY
    else -> SuggestionType.STATE
}
