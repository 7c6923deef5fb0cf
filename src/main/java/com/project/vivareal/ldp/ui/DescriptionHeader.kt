/*
 * Picks the header content for a listing description and returns it as a composable lambda, or
 * null when nothing applies. Premiere publication types come first and give a stripe seal only
 * when isPremiere is true. Otherwise the listing's stamp value selects a plain text label.
 */
package com.project.vivareal.ldp.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

import com.brimeria.zap.views.listingcard.entity.AndroidViewsListing
import com.brimeria.zap.views.listingcard.ui.StripeSeal
import com.project.vivareal.commons.ui.theme.Colors
import com.project.vivareal.commons.ui.theme.platinumStripeColor
import com.project.vivareal.core.model.PublicationType
import com.project.vivareal.ldp.model.Stamp
import com.daltanex.project.ldp.R

@Composable
fun DescriptionHeader(
    listing: AndroidViewsListing,
    isPremiere: Boolean,
    premiere1Text: String,
    premiere2Text: String
): (@Composable () -> Unit)? {
    // The context is captured here and used inside the returned seal lambdas to resolve the icon
    // content descriptions when they are invoked.
    val context = LocalContext.current
    // Both the publication type match and isPremiere are required. For example, a PREMIERE_1
    // listing with isPremiere false falls through to the stamp checks.
    if (listing.publicationType == PublicationType.PREMIERE_1.value && isPremiere) {
        return {
            StripeSeal(
                title = premiere1Text,
                backgroundColor = Colors.current().stripeBackground,
                titleColor = Colors.current().stripeText,
                icon = R.drawable.ic_diamond_stripe,
                contentDescription = context.getString(R.string.listing_card_diamond_icon_description)
            )
        }
    } else if (listing.publicationType == PublicationType.PREMIERE_2.value && isPremiere) {
        // PREMIERE_2 uses a fixed black background and black icon tint rather than theme colors.
        // Its title color comes from the platinum stripe color.
        return {
            StripeSeal(
                title = premiere2Text,
                backgroundColor = Color.Black,
                titleColor = platinumStripeColor(),
                icon = R.drawable.ic_platinum_stripe,
                iconTint = Color.Black,
                contentDescription = context.getString(R.string.listing_card_platinum_icon_description)
            )
        }
    } else {
        // Stamps are checked in order and the first match wins. A stamp that matches none of the
        // three values gives null, so no header is produced.
        return when {
            listing.stamp == Stamp.BUILT.value -> {
                { Text(text = stringResource(R.string.stamp_built)) }
            }
            listing.stamp == Stamp.UNDER_CONSTRUCTION.value -> {
                { Text(text = stringResource(R.string.stamp_under_construction)) }
            }
            listing.stamp == Stamp.PLAN_ONLY.value -> {
                { Text(text = stringResource(R.string.stamp_plan_only)) }
            }
            else -> null
        }
    }
}
