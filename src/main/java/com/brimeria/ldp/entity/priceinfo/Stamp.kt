package com.brimeria.ldp.entity.priceinfo

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

/**
 * A seal shown beside the price: its [text] in [textColor] over the [backgroundResId] drawable.
 */
data class Stamp(
    val text: String,
    val textColor: Color,
    @DrawableRes val backgroundResId: Int,
)
