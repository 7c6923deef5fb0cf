package com.brimeria.zap.views.listingcard.entity

/**
 * The period a rental price is charged for.
 */
enum class AndroidViewsRentPeriod {
    DAILY,
    WEEKLY,
    MONTHLY,
    YEARLY,
}
