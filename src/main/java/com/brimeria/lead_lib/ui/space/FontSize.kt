package com.brimeria.lead_lib.ui.space

import androidx.compose.ui.unit.sp

/**
 * Text sizes: primary for main text, secondary for the smaller text under it.
 */
object FontSize {
    val primary = 16.sp
    val secondary = 14.sp
}
