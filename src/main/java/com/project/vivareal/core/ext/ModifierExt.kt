package com.project.vivareal.core.ext

import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.layout.onGloballyPositioned

/**
 * Calls onVisible once, the first time the element is laid out whole inside the window: not cut
 * by a scrolling parent and not past the root's edges. An element of zero size never counts.
 */
fun Modifier.onViewFullyVisibile(onVisible: () -> Unit): Modifier = composed {
    val reported = remember { booleanArrayOf(false) }

    onGloballyPositioned { coordinates ->
        if (reported[0]) return@onGloballyPositioned

        // boundsInWindow is already clipped by every parent, so a cut element is smaller here.
        val bounds = coordinates.boundsInWindow()
        val rootBounds = coordinates.findRootCoordinates().boundsInWindow()
        val size = coordinates.size
        val isWhole = size.width > 0 && size.height > 0 &&
            bounds.width >= size.width - PIXEL_TOLERANCE &&
            bounds.height >= size.height - PIXEL_TOLERANCE

        if (isWhole && rootBounds.containsRect(bounds)) {
            reported[0] = true
            onVisible()
        }
    }
}

private fun Rect.containsRect(other: Rect): Boolean =
    other.left >= left - PIXEL_TOLERANCE && other.top >= top - PIXEL_TOLERANCE &&
        other.right <= right + PIXEL_TOLERANCE && other.bottom <= bottom + PIXEL_TOLERANCE

// Layout positions are floats; allow one pixel of rounding.
private const val PIXEL_TOLERANCE = 1f
