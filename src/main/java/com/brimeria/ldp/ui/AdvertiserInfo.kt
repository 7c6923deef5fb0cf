/*
 * Draws the advertiser section of the detail page as one column: a bold heading, a row with the
 * logo beside a column of name and licence text, the ad code line, and optionally the evaluate
 * button. All data comes from the listing and its account. Each image or text is composed only
 * when its value is non-empty, so a missing logo moves the name column to the start of the row.
 * The composable keeps no state, and the navigation provider is called only on a button click.
 */
package com.brimeria.ldp.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.brimeria.ldp.entity.listing.LDPListing
import com.brimeria.ldp.ui.navigation.LDPNavigationProvider
import com.brimeria.ldp.ui.theme.Button
import com.brimeria.ldp.ui.theme.SpaceSize
import com.brimeria.ldp.ui.theme.Typography
import com.brimeria.ldp.ui.theme.textPrimary
import com.brimeria.ldp.ui.theme.textSecondary
import com.brimeria.lib.R

/**
 * The advertiser's logo, name and CRECI, then the listing's ad code. Empty values are left out.
 * The evaluate button shows only when shouldShowEvaluateAdvertiserButton is set and goes through
 * LDPNavigationProvider.openListing.
 */
@Composable
fun AdvertiserInfo(
    listing: LDPListing,
    shouldShowEvaluateAdvertiserButton: Boolean,
    navigationProvider: LDPNavigationProvider,
) {
    // Read during composition because the click lambda runs later, outside composable scope, where
    // LocalContext cannot be read.
    val context = LocalContext.current
    val account = listing.account

    // Top padding uses sectionSpacing (24dp) to separate this section from the one above; no
    // bottom padding is set.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = SpaceSize.contentSpacing,
                top = SpaceSize.sectionSpacing,
                end = SpaceSize.contentSpacing,
            ),
    ) {
        Text(
            text = stringResource(R.string.ldp_advertiser_info),
            color = textPrimary,
            fontWeight = FontWeight.Bold,
            style = Typography.body1,
        )
        Row(
            modifier = Modifier.padding(top = SpaceSize.contentSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // logoUrl is nullable, so both null and an empty value skip the image together with
            // its 8dp end padding.
            if (!account.logoUrl.isNullOrEmpty()) {
                AsyncImage(
                    model = account.logoUrl,
                    contentDescription = stringResource(R.string.ldp_advertiser_image_description),
                    modifier = Modifier
                        .padding(end = SpaceSize.small)
                        .size(56.dp),
                    contentScale = ContentScale.Fit,
                )
            }
            Column {
                // name is non-nullable, so only an empty name is skipped.
                if (account.name.isNotEmpty()) {
                    Text(
                        text = account.name,
                        color = textPrimary,
                        style = Typography.body1,
                    )
                }
                // orEmpty below only satisfies the String? type of licenseNumber; this check
                // already rules out null and empty values.
                if (!account.licenseNumber.isNullOrEmpty()) {
                    Text(
                        text = stringResource(R.string.ldp_creci, account.licenseNumber.orEmpty()),
                        color = textSecondary,
                        style = Typography.body2,
                    )
                }
            }
        }
        // An empty externalId hides the whole ad code line, its top padding included.
        if (listing.externalId.isNotEmpty()) {
            Text(
                text = stringResource(R.string.ldp_ad_code, listing.externalId),
                modifier = Modifier.padding(top = SpaceSize.small),
                color = textSecondary,
                style = Typography.body2,
            )
        }
        // The button sits in its own column so the 8dp top padding applies only when it is shown.
        if (shouldShowEvaluateAdvertiserButton) {
            Column(modifier = Modifier.padding(top = SpaceSize.small)) {
                // The click passes the context captured above and this same listing to
                // openListing.
                Button(
                    text = stringResource(R.string.ldp_evaluate_service),
                    onClick = { navigationProvider.openListing(context, listing) },
                )
            }
        }
    }
}
