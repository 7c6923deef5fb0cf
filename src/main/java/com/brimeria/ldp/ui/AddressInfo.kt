/*
 * Shows a listing's address block: a title, the formatted address and a button whose text and
 * action depend on whether the address point yields usable coordinates. Coordinates come from the
 * point and default to 0.0, and either one equal to 0.0 switches to the no-coordinates case. That
 * one flag picks the title, the button label and which navigation call runs: with coordinates the
 * button opens the listing details, otherwise the gallery. The context from composition is
 * captured for those navigation calls.
 */
package com.brimeria.ldp.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.brimeria.lib.R
import com.brimeria.ldp.entity.listing.LDPListing
import com.brimeria.ldp.ext.formatAddress
import com.brimeria.ldp.ext.getLatOrFallback
import com.brimeria.ldp.ext.getLonOrFallback
import com.brimeria.ldp.ui.navigation.LDPNavigationProvider
import com.brimeria.ldp.ui.theme.LDPExtendedTheme
import com.brimeria.ldp.ui.theme.SpaceSize
import com.brimeria.ldp.ui.theme.primaryText
import com.brimeria.ldp.ui.theme.secondaryText
import com.brimeria.ldp.ui.theme.typography

@Composable
internal fun AddressInfo(
    modifier: Modifier = Modifier,
    listing: LDPListing,
    navigationProvider: LDPNavigationProvider,
) {
    val context = LocalContext.current

    val address = listing.address
    // The fallback is the same point's lat, so when the point is null the fallback is null too and
    // the result is 0.0.
    val latitude = address?.point.getLatOrFallback(address?.point?.lat)
    val longitude = address?.point.getLonOrFallback(address?.point?.lon)
    // A real coordinate of exactly 0.0 is treated like a missing one.
    val hasCoordinates = latitude != 0.0 && longitude != 0.0

    val buttonLabel = if (hasCoordinates) R.string.ldp_explore else R.string.ldp_request_address

    // The action is chosen once per composition, and the click handler below only invokes it.
    val onAddressButtonClick: () -> Unit = if (hasCoordinates) {
        { navigationProvider.openListingDetails(context, listing) }
    } else {
        { navigationProvider.openListingGallery(context, listing) }
    }

    // Padding is applied to the start, top and end only, so the bottom stays flush.
    Column(
        modifier = modifier
            .padding(
                start = SpaceSize.small(),
                top = SpaceSize.small(),
                end = SpaceSize.small(),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val title = if (hasCoordinates) {
            R.string.ldp_address
        } else {
            R.string.ldp_approximate_address
        }
        Text(
            text = stringResource(title),
            color = primaryText(),
            fontWeight = FontWeight.Bold,
            style = typography().title,
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = SpaceSize.medium(),
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1 gives the text all the width the button does not take, so a long address
            // wraps instead of pushing the button out.
            Text(
                modifier = Modifier.weight(1f),
                text = address.formatAddress(),
                style = typography().body,
                textAlign = TextAlign.Center,
                color = secondaryText(),
            )
            // A fixed 24dp height with zero content padding keeps the button compact beside the
            // text.
            TextButton(
                modifier = Modifier
                    .padding(
                        horizontal = SpaceSize.medium(),
                    )
                    .height(24.dp),
                contentPadding = PaddingValues(0.dp),
                onClick = { onAddressButtonClick() },
            ) {
                Text(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    text = stringResource(buttonLabel),
                    style = LDPExtendedTheme.current.buttonStyle,
                )
            }
        }
    }
}
