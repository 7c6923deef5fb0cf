package com.project.vivareal.commons.ui.theme

import androidx.compose.material.lightColors
import androidx.compose.ui.graphics.Color

/**
 * The app's colours in the three forms its screens take them: the Material colours for
 * MaterialTheme, the extra colours of the listing cards (current) and the brand palette.
 */
object Colors {
    fun materialColors(): androidx.compose.material.Colors = lightColors(
        primary = BrandPrimary,
        primaryVariant = BrandPrimaryDark,
        secondary = BrandPrimary,
        onPrimary = Color.White,
        onSecondary = Color.White,
    )

    fun current(): ExtendedColors = ExtendedColors(
        stripeBackground = Color(0xFF3D2A1E),
        stripeText = Peach,
    )

    fun palette(): Palette = Palette(
        primary = BrandPrimary,
        content = Color.White,
    )
}

/**
 * Colours the Material set lacks: the card's diamond stripe background and text.
 */
data class ExtendedColors(
    val stripeBackground: Color,
    val stripeText: Color,
)

/**
 * The brand colour and the colour of content drawn on it or on the seals.
 */
data class Palette(
    val primary: Color,
    private val content: Color,
) {
    fun contentColor(): Color = content
}

val Peach = Color(0xFFFFEFE5)
val SecondaryTextColor = Color(0xFF6B7280)

private val BrandPrimary = Color(0xFF1565C0)
private val BrandPrimaryDark = Color(0xFF0D47A1)

/**
 * The platinum stripe's text colour, shown on black.
 */
fun platinumStripeColor(): Color = Color(0xFFE5E4E2)

fun premiumSealColor(): Color = Color(0xFF1565C0)

fun superPremiumSealColor(): Color = Color(0xFF6A1B9A)

fun primaryTextColor(): Color = Color(0xFF1F2A3C)
