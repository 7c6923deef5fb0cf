package com.jalderex.core.domain.ext

import java.text.Normalizer

private val COMBINING_MARKS = Regex("\\p{Mn}+")

/**
 * Lower case, without accents and surrounding blanks, for comparing texts: " Área Útil "
 * gives "area util".
 */
fun String.normalize(): String =
    Normalizer.normalize(this, Normalizer.Form.NFD)
        .replace(COMBINING_MARKS, "")
        .lowercase()
        .trim()

/**
 * Splits a search URL path into its positional segments:
 *
 * `/{business}/{state}/{city}/{zone}/{neighborhood}/{street}/{6}/{7}/{locationId}/{latitude}/{longitude}`
 *
 * Position 0 is the business ("venda" or "aluguel"), 6 and 7 are further search segments (such as
 * the unit type) that are not address levels. One leading and one trailing "/" are dropped and
 * empty segments keep their position, so a level can be skipped:
 * "/venda/sp/sao-paulo//moema/" gives ["venda", "sp", "sao-paulo", "", "moema"], and positions past
 * the end are simply absent. A blank path gives null.
 */
fun String.splitToList(): List<String>? =
    trim().takeIf { it.isNotEmpty() }
        ?.removePrefix("/")
        ?.removeSuffix("/")
        ?.split("/")
