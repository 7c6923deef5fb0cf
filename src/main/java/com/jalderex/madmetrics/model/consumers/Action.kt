package com.jalderex.madmetrics.model.consumers

/**
 * What the user did.
 */
enum class Action {
    SWIPE,
    SEE_DETAILS,
    OPEN,
    TAB_SWITCH,
}
