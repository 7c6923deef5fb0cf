package com.brimeria.zap.views.common.ui.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Text styles of the seals drawn on listing cards.
 */
object AppTypography {
    val sealTitle = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = 0.4.sp
    )
}

/**
 * Body and caption styles of the card texts; the caption is smaller and grey.
 */
class TypographyExtended(
    val body: TextStyle,
    val caption: TextStyle
)

val typographyExtended = TypographyExtended(
    body = TextStyle(
        fontSize = 14.sp,
        color = Color(0xFF3C4453)
    ),
    caption = TextStyle(
        fontSize = 12.sp,
        color = Color(0xFF6B7280)
    )
)
