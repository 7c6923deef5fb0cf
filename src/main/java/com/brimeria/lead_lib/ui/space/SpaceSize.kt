package com.brimeria.lead_lib.ui.space

import androidx.compose.ui.unit.dp

/**
 * Spacing of the lead screens.
 */
object SpaceSize {
    val medium = 16.dp
    val large = 24.dp
}
