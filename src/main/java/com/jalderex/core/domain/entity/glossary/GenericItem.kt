package com.jalderex.core.domain.entity.glossary

/**
 * The Portuguese singular and plural of a glossary key, e.g. "Apartamento" / "Apartamentos".
 */
data class GenericItem(
    val singular: String,
    val plural: String,
)
