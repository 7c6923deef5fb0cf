package com.brimeria.zap.views.common.ui.theme

import androidx.compose.ui.unit.dp

/**
 * Spacing and size steps of the shared views, in dp.
 */
object SpaceSize {
    val small = 4.dp
    val medium = 8.dp
    val large = 16.dp
    val icon = 16.dp
    val iconButtonSize = 40.dp
    val cornerRadius = 8.dp
}
