/*
 * Picks a listing's seal from its publication type string: super premium and premium each map to a
 * StampSeal with their own text and background color. Any other type shows no seal.
 */
package com.project.vivareal.ldp.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.brimeria.zap.views.listingcard.ui.StampSeal
import com.project.vivareal.commons.ui.theme.Colors
import com.project.vivareal.commons.ui.theme.premiumSealColor
import com.project.vivareal.commons.ui.theme.superPremiumSealColor
import com.project.vivareal.ldp.model.Stamp

@Composable
fun SuperPremiumSeal(
    modifier: Modifier = Modifier,
    publicationType: String,
) = when (publicationType) {
    Stamp.SUPER_PREMIUM.value -> StampSeal(
        modifier,
        Stamp.SUPER_PREMIUM.text,
        Colors.palette().contentColor(),
        superPremiumSealColor()
    )

    Stamp.PREMIUM.value -> StampSeal(
        modifier,
        Stamp.PREMIUM.text,
        Colors.palette().contentColor(),
        premiumSealColor()
    )

    else -> null
}
