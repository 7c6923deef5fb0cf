/*
 * Supplies one brand's colour set to DesignSystem. DesignSystemTheme provides brandColors through
 * LocalDesignSystemColors, so DesignSystem.colors read inside content returns them.
 */
package com.brimeria.designsystem.foundation.daltanex

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color

import com.brimeria.designsystem.foundation.DesignSystemColors
import com.brimeria.designsystem.foundation.LocalDesignSystemColors
import com.brimeria.designsystem.foundation.TextColors

/**
 * Makes this brand's colours the DesignSystem values for content.
 */
@Composable
fun DesignSystemTheme(content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalDesignSystemColors provides brandColors, content = content)
}

/**
 * A single instance, so every provide passes the identical value.
 */
private val brandColors = DesignSystemColors(
    text = TextColors(
        primary = Color(0xFF1F2A3C),
        secondary = Color(0xFF6B7280)
    )
)
