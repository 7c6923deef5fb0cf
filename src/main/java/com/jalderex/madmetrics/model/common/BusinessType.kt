package com.jalderex.madmetrics.model.common

/**
 * The business of a listing or search in analytics events. [value] is the backend's key, null for
 * NONE.
 */
enum class BusinessType(val value: String?) {
    SALE("SALE"),
    RENTAL("RENTAL"),
    NONE(null),
}
