package com.brimeria.ldp.repository

/**
 * Turns raw numeric unit type codes into display text. Input and result may both be null.
 */
internal interface LDPRepository {
    fun formatUnitTypes(
        rawUnitTypes: List<Int>?,
    ): String?

    fun formatUnitSubTypes(
        rawUnitSubTypes: List<Int>?,
    ): String?
}
