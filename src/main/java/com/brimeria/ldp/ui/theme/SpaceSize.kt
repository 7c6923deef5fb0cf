package com.brimeria.ldp.ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Spacing of the listing detail page sections. `small` and `medium` can be read as properties or
 * called as functions; both forms give the same value.
 */
object SpaceSize {
    val extraSmall: Dp = 4.dp
    val small: Dp = 8.dp
    val medium: Dp = 16.dp
    val large: Dp = 24.dp

    fun small(): Dp = small

    fun medium(): Dp = medium

    /** Horizontal margin of a section and the gap between its title and its content. */
    val contentSpacing: Dp = 16.dp

    /** Gap above a section. */
    val sectionSpacing: Dp = 24.dp

    val cornerRadius: Dp = 8.dp

    /** Inner padding of a card and the gap between its lines. */
    val spacing: Dp = 16.dp

    val buttonHeight: Dp = 24.dp

    /** Space on each side of a vertical divider. */
    val dividerSpacing: Dp = 8.dp

    val horizontalPadding: Dp = 16.dp
    val verticalPadding: Dp = 8.dp
}

object FontSize {
    /** Size of the "|" glyph that VerticalDivider draws. */
    val dividerText: TextUnit = 16.sp
}
