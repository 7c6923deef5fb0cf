package com.brimeria.zap.views.banner

import androidx.compose.ui.Modifier

/**
 * Texts, modifiers and the button action of a CustomBanner. modifier goes to the whole banner,
 * the others to the title, the subtitle and the button.
 */
data class CustomBannerConfig(
    val modifier: Modifier = Modifier,
    val titleModifier: Modifier = Modifier,
    val subtitleModifier: Modifier = Modifier,
    val buttonModifier: Modifier = Modifier,
    val title: String,
    val subtitle: String,
    val buttonText: String,
    val buttonContentDescription: String,
    val onMainButtonClick: () -> Unit
)
