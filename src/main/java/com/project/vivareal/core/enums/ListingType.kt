package com.project.vivareal.core.enums

/**
 * The backend's listing types. type is the value analytics events carry.
 */
enum class ListingType(val type: String) {
    USED("used"),
    DEVELOPMENT("development"),
}
