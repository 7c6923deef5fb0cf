package com.brimeria.ldp.ui.theme

import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

val textPrimary = Color(0xFF212121)
val textSecondary = Color(0xFF616161)
val TitleColor = Color(0xFF212121)
val ChipTextColor = Color(0xFF424242)
val DividerColor = Color(0xFFE0E0E0)

/**
 * The theme's text colour on surfaces.
 */
@Composable
fun primaryText(): Color = MaterialTheme.colors.onSurface

/**
 * The theme's text colour on surfaces at the medium content alpha.
 */
@Composable
fun secondaryText(): Color = MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.medium)
