package com.jalderex.core.domain.ext

import com.jalderex.core.domain.entity.filters.SuggestionType
import com.jalderex.core.domain.entity.listing.Address

/**
 * The suggestion's main line: the address level it stands for, e.g. the neighborhood "Moema" for
 * NEIGHBORHOOD. Values are shown as the address holds them.
 */
fun SuggestionType.titleByTypeWithAddress(address: Address, stateAcronym: String?): String =
    when (this) {
        SuggestionType.STREET -> address.street
        SuggestionType.NEIGHBORHOOD -> address.neighborhood
        SuggestionType.ZONE -> address.zone
        SuggestionType.CITY -> address.city
        SuggestionType.STATE -> address.state?.takeIf { it.isNotEmpty() } ?: stateAcronym
    }.orEmpty()

/**
 * The suggestion's second line: where the level lies, as "next level up, city - state acronym",
 * leaving out empty parts. A street in Moema gives "Moema, São Paulo - SP", a neighborhood
 * "Zona Sul, São Paulo - SP", a zone "São Paulo - SP", a city "SP", and a state nothing.
 */
fun SuggestionType.subtitleByTypeWithAddress(address: Address, stateAcronym: String?): String =
    when (this) {
        SuggestionType.STREET -> joinPlace(stateAcronym, address.neighborhood, address.city)
        SuggestionType.NEIGHBORHOOD -> joinPlace(stateAcronym, address.zone, address.city)
        SuggestionType.ZONE -> joinPlace(stateAcronym, address.city)
        SuggestionType.CITY -> joinPlace(stateAcronym)
        SuggestionType.STATE -> ""
    }

private fun joinPlace(stateAcronym: String?, vararg levels: String?): String {
    val places = levels.filterNot { it.isNullOrEmpty() }.joinToString(", ")
    return listOf(places, stateAcronym.orEmpty()).filter { it.isNotEmpty() }.joinToString(" - ")
}
