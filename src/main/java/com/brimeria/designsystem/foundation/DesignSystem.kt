package com.brimeria.designsystem.foundation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * Entry point to the design-system values of the theme being composed. They exist only inside a
 * design-system theme (e.g. DesignSystemTheme); reading them outside one fails.
 */
object DesignSystem {
    val colors: DesignSystemColors
        @Composable
        @ReadOnlyComposable
        get() = LocalDesignSystemColors.current
}

/**
 * The design-system colours, grouped by use.
 */
data class DesignSystemColors(
    val text: TextColors
)

/**
 * Text colours: primary for main text, secondary for supporting text.
 */
data class TextColors(
    val primary: Color,
    val secondary: Color
)

/**
 * Provided by a design-system theme; the default fails so that a missing theme is noticed.
 */
val LocalDesignSystemColors = staticCompositionLocalOf<DesignSystemColors> {
    error("DesignSystem.colors is read outside a design-system theme")
}
