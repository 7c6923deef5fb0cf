/*
 * Renders a listing's location as one ellipsized body line, followed by a caption line for the
 * address complement only when one is present. The location text comes from the listing's
 * localizationText extension, which receives the resource provider. Both lines are capped at a
 * single line, so long values are cut with an ellipsis rather than wrapping.
 */
package com.brimeria.zap.views.listingcard.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow

import com.brimeria.zap.views.common.ui.theme.typographyExtended
import com.brimeria.zap.views.listingcard.entity.AndroidViewsListing
import com.brimeria.zap.views.listingcard.resources.CardListingResourceProvider

@Composable
fun AddressView(
    modifier: Modifier = Modifier,
    listing: AndroidViewsListing,
    resourceProvider: CardListingResourceProvider
) {
    Column(modifier = modifier) {
        // Recomputed on every recomposition, because nothing here is remembered.
        val localizationText = listing.localizationText(resourceProvider)

        Text(
            text = localizationText,
            style = typographyExtended.body,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        // A null address, a null complement or an empty string all skip this line, but a
        // whitespace-only complement still renders.
        listing.address?.complement?.takeIf { text ->
            text.isNotEmpty()
        }?.let { complement ->
            Text(
                text = complement,
                style = typographyExtended.caption,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
