package com.jalderex.core.domain.entity.listing

/**
 * The price of a listing for one business type ("SALE" or "RENTAL"). Amounts are whole reais as
 * text; [yearlyIptu] is the yearly property tax and [monthlyCondoFee] the condominium fee.
 */
data class PricingInfo(
    val businessType: String,
    val price: String? = null,
    val yearlyIptu: String? = null,
    val monthlyCondoFee: String? = null,
    val rentalInfo: RentalInfo? = null,
)
