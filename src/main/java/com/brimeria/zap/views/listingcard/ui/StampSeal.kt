/*
 * Draws a text seal by wrapping text and sealColor in a CardStamp, then reading them back. The
 * corner and padding reuse the small and medium spacing steps.
 */
package com.brimeria.zap.views.listingcard.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.brimeria.zap.views.common.ui.theme.AppTypography
import com.brimeria.zap.views.common.ui.theme.SpaceSize
import com.brimeria.zap.views.listingcard.entity.CardStamp

/**
 * A small rounded seal: text in textColor on sealColor, e.g. "Destaque" over a card photo.
 */
@Composable
fun StampSeal(
    modifier: Modifier = Modifier,
    text: String,
    textColor: Color,
    sealColor: Color
) {
    // Only the text and seal colour go into the stamp; textColor is used directly.
    val stamp = CardStamp(stampText = text, stampColor = sealColor)

    // The background is drawn before the padding, so the coloured shape also covers the 8 dp side
    // and 4 dp vertical space around the text.
    Text(
        text = stamp.stampText,
        modifier = modifier
            .background(stamp.stampColor, RoundedCornerShape(SpaceSize.small))
            .padding(horizontal = SpaceSize.medium, vertical = SpaceSize.small),
        color = textColor,
        style = AppTypography.sealTitle
    )
}
