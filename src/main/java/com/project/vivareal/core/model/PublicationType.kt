package com.project.vivareal.core.model

/**
 * A listing's publication tier. value is the backend's key.
 */
enum class PublicationType(val value: String) {
    STANDARD("STANDARD"),
    PREMIUM("PREMIUM"),
    SUPER_PREMIUM("SUPER_PREMIUM"),
    PREMIERE_1("PREMIERE_1"),
    PREMIERE_2("PREMIERE_2"),
    PREMIERE_3("PREMIERE_3");

    companion object {
        /**
         * Exact match on value; an unknown key is STANDARD.
         */
        fun parse(value: String?): PublicationType = entries.firstOrNull { it.value == value } ?: STANDARD
    }
}
