package com.brimeria.zap.views.listingcard.entity

/**
 * The price a card shows for one business type; amounts are whole reais as text.
 */
data class AndroidViewsPricingInfo(
    val rentalInfo: AndroidViewsRentalInfo?,
    val businessType: AndroidViewsBusinessType,
    val yearlyIptu: String?,
    val monthlyCondoFee: String?,
    val price: String?,
)
