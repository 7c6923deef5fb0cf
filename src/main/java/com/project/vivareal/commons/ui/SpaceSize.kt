package com.project.vivareal.commons.ui

import androidx.compose.ui.unit.dp

/**
 * Spacing and size steps of the app's screens, in dp.
 */
object SpaceSize {
    val small = 8.dp
    val medium = 16.dp
    val large = 24.dp
    val iconSize = 24.dp
    val contentSpacing = 32.dp
    val textTopSpacing = 8.dp
}
