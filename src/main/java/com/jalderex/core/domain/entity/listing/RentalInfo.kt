package com.jalderex.core.domain.entity.listing

/**
 * Rental terms. [period] is "DAILY", "WEEKLY", "MONTHLY" or "YEARLY".
 */
data class RentalInfo(
    val period: String,
    val monthlyRentalTotalPrice: String? = null,
    val displayPeriod: String? = null,
    val warranties: List<String>? = null,
)
