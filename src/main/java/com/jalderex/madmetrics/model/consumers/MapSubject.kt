package com.jalderex.madmetrics.model.consumers

/**
 * What map control the user acted on.
 */
enum class MapSubject {
    MAP_BUTTON,
    STREET_VIEW_BUTTON,
    MAP_TAB,
    STREET_VIEW_TAB,
    EXPLORE_LOCATION,
}
