package com.project.vivareal.core.analytics

/**
 * Exact and case-sensitive: only "SALE" is a sale.
 */
fun String?.isSale(): Boolean = this == "SALE"
