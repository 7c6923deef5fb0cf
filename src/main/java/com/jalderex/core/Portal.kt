package com.jalderex.core

/**
 * The portals a search or a listing can come from.
 */
enum class Portal {
    ZAP,
    VIVA_REAL;

    /**
     * The portal's key as sent to the backend: its constant name in lower case.
     */
    val source: String
        get() = name.lowercase()
}
