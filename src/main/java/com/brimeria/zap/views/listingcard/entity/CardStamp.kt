/*
 * Describes a card stamp by its text, Compose color and optional integer icon.
 */
package com.brimeria.zap.views.listingcard.entity

import androidx.compose.ui.graphics.Color

data class CardStamp(
    val stampText: String,
    val stampColor: Color,
    val stampIcon: Int? = null
)
