package com.brimeria.zap.views.listingcard.ui

import androidx.annotation.PluralsRes
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.style.TextOverflow

import com.brimeria.zap.views.R
import com.brimeria.zap.views.common.ui.theme.typographyExtended
import com.brimeria.zap.views.listingcard.entity.AndroidViewsListing
import com.brimeria.zap.views.listingcard.ext.formatRange
import com.brimeria.zap.views.listingcard.resources.CardListingResourceProvider

/**
 * One line with the area, bedrooms, bathrooms and parking spaces, e.g. "70-90 m² · 2-3 quartos ·
 * 1 banheiro". An item whose list is empty or a lone 0 is left out; the plural follows the
 * largest value of a range.
 */
@Composable
fun LivingSpacesView(
    modifier: Modifier = Modifier,
    listing: AndroidViewsListing,
    resourceProvider: CardListingResourceProvider
) {
    val livingSpaces = listOfNotNull(
        listing.totalAreas.formatRange()?.let { area -> resourceProvider.formatSquareMeters(area) },
        livingSpaceText(R.plurals.rooms_label, listing.bedrooms),
        livingSpaceText(R.plurals.bathrooms_label, listing.bathrooms),
        livingSpaceText(R.plurals.garages_label, listing.garageSpaces)
    )

    if (livingSpaces.isNotEmpty()) {
        Text(
            text = livingSpaces.joinToString(separator = " · "),
            modifier = modifier,
            style = typographyExtended.body,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * The value or range followed by the plural label, e.g. "2-3 quartos"; the label takes no format
 * argument, so a range fits it.
 */
@Composable
private fun livingSpaceText(@PluralsRes labelResId: Int, values: List<Int>): String? =
    values.formatRange()?.let { range ->
        "$range ${pluralStringResource(labelResId, values.maxOrNull() ?: 0)}"
    }
