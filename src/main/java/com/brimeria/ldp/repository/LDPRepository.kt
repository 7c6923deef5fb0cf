package com.brimeria.ldp.repository

/**
 * Turns raw unit type codes into display text. The result may be null.
 */
interface LDPRepository {
    fun formatUnitTypes(
        rawUnitTypes: List<String>,
    ): String?

    fun formatUnitSubTypes(
        rawUnitSubTypes: List<String>,
    ): String?
}
