/*
 * Maps domain pricing to the listing-card pricing model, turning the period and business type
 * strings into enums with fallbacks.
 */
package com.project.vivareal.ldp.ext

import com.jalderex.core.domain.entity.listing.PricingInfo
import com.brimeria.zap.views.listingcard.entity.AndroidViewsBusinessType
import com.brimeria.zap.views.listingcard.entity.AndroidViewsPricingInfo
import com.brimeria.zap.views.listingcard.entity.AndroidViewsRentPeriod
import com.brimeria.zap.views.listingcard.entity.AndroidViewsRentalInfo

/**
 * The enum lookup needs the exact constant name, so anything else, including an empty string,
 * falls back to MONTHLY.
 */
fun parseRentPeriod(period: String): AndroidViewsRentPeriod =
    try {
        AndroidViewsRentPeriod.valueOf(period)
    } catch (illegalArgumentException: IllegalArgumentException) {
        AndroidViewsRentPeriod.MONTHLY
    }

/**
 * A null receiver still yields an object, with null amounts, a MONTHLY period and a SALE business
 * type.
 */
fun PricingInfo?.toAndroidViewsPricingInfo(): AndroidViewsPricingInfo =
    AndroidViewsPricingInfo(
        rentalInfo = AndroidViewsRentalInfo(
            period = parseRentPeriod(this?.rentalInfo?.period.orEmpty()),
            monthlyRentalTotalPrice = this?.rentalInfo?.monthlyRentalTotalPrice,
            displayPeriod = this?.rentalInfo?.displayPeriod,
            warranties = this?.rentalInfo?.warranties
        ),
        businessType = try {
            // An unknown or missing business type becomes SALE.
            AndroidViewsBusinessType.valueOf(this?.businessType.orEmpty())
        } catch (illegalArgumentException: IllegalArgumentException) {
            AndroidViewsBusinessType.SALE
        },
        yearlyIptu = this?.yearlyIptu,
        monthlyCondoFee = this?.monthlyCondoFee,
        price = this?.price
    )
