/*
 * Holds a rent period with optional monthly total, display label and warranty list.
 */
package com.brimeria.zap.views.listingcard.entity

data class AndroidViewsRentalInfo(
    val period: AndroidViewsRentPeriod,
    val monthlyRentalTotalPrice: String?,
    val displayPeriod: String?,
    val warranties: List<*>?
)
