package com.jalderex.core.domain.entity.glossary

import com.jalderex.core.domain.ext.normalize

/**
 * Translations of the backend's keys, read with Gson from the app's glossary JSON file (its keys
 * are the property names below). [states] maps each state acronym to its name.
 */
data class Glossary(
    val unitTypes: Map<String, GenericItem>? = null,
    val amenities: Map<String, AmenityItem>? = null,
    val states: Map<String, String>? = null,
    val publicationTypes: Map<String, GenericItem>? = null,
    val constructionStatuses: Map<String, GenericItem>? = null,
) {

    /**
     * Finds a state by acronym ("sp", any case) or by name ("São Paulo", "sao-paulo": accents, case
     * and "-" for spaces are ignored) and returns (acronym, name). An unknown state gives
     * ("", [state]).
     */
    fun getState(state: String): Pair<String, String> {
        val name = state.normalize().replace("-", " ")
        return states?.entries
            ?.firstOrNull { it.key.equals(state.trim(), ignoreCase = true) || it.value.normalize() == name }
            ?.let { Pair(it.key, it.value) }
            ?: Pair("", state)
    }

    /**
     * Translation of a unit type or sub type; an unknown key is shown as it is.
     */
    fun getUnitTypeTranslation(unitType: String): GenericItem = unitTypes.translate(unitType)

    fun getPublicationTypeTranslation(publicationType: String): GenericItem =
        publicationTypes.translate(publicationType)

    fun getConstructionStatusTranslation(constructionStatus: String): GenericItem =
        constructionStatuses.translate(constructionStatus)

    private fun Map<String, GenericItem>?.translate(key: String): GenericItem =
        this?.get(key) ?: GenericItem(key, key)
}
