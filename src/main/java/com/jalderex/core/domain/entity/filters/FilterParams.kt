package com.jalderex.core.domain.entity.filters

/**
 * The search filters the user last chose. [businessType] is "SALE" or "RENTAL".
 */
data class FilterParams(
    val businessType: String? = null,
) {
    companion object {
        /**
         * The unit type key for "no specific unit type".
         */
        const val UNITTYPE_NONE = "UnitType_NONE"
    }
}
