package com.jalderex.core.domain.entity.filters

/**
 * The address level a location suggestion stands for, from the widest to the narrowest.
 */
enum class SuggestionType {
    STATE,
    CITY,
    ZONE,
    NEIGHBORHOOD,
    STREET,
}
