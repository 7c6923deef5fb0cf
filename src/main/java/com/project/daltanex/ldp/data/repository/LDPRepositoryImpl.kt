/*
 * Turns the raw unit type and subtype lists into one singular display label by looking up the
 * first entry in the local glossary.
 */
package com.project.daltanex.ldp.data.repository

import com.jalderex.core.domain.interactor.glossary.GetLocalGlossaryInteractor
import com.brimeria.ldp.repository.LDPRepository

class LDPRepositoryImpl(
    val glossaryInteractor: GetLocalGlossaryInteractor
) : LDPRepository {

    override fun formatUnitTypes(rawUnitTypes: List<String>): String =
        getUnitTypeSingular(rawUnitTypes.firstOrNull().orEmpty())

    override fun formatUnitSubTypes(rawUnitSubTypes: List<String>): String =
        getUnitTypeSingular(rawUnitSubTypes.firstOrNull().orEmpty())

    /**
     * Both format methods go through here, and the glossary interactor runs again on every call.
     * An empty list is looked up as an empty string.
     */
    fun getUnitTypeSingular(unitOrSubUnitType: String): String =
        glossaryInteractor.execute()
            .getUnitTypeTranslation(unitOrSubUnitType).singular
}
