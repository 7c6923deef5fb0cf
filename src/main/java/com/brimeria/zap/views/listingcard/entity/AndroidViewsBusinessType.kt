/*
 * Business type of a price; only RENTAL gets a period label.
 */
package com.brimeria.zap.views.listingcard.entity

enum class AndroidViewsBusinessType {
    SALE,
    RENTAL,
}
