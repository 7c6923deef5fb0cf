/*
 * Shows a seal image for a listing whose rental warranties contain a given code, using the smaller
 * drawable when smaller is true and the regular one otherwise.
 */
package com.brimeria.zap.views.listingcard.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.brimeria.zap.views.R
import com.brimeria.zap.views.listingcard.entity.AndroidViewsListing

@Composable
fun ZapWaySeal(modifier: Modifier = Modifier, smaller: Boolean, listing: AndroidViewsListing): Unit? {
    // A null pricingInfo, rentalInfo or warranties counts as false, so no seal is drawn.
    val isLocatedAtZapWay =
        listing.pricingInfo?.rentalInfo?.warranties?.contains("GRUPO_ZAP") ?: false

    // Returns Unit when the image was drawn and null otherwise.
    return if (isLocatedAtZapWay) {
        Image(
            painter = painterResource(
                if (smaller)
                    R.drawable.android_views_ic_zap_way_plus_smaller
                else
                    R.drawable.android_views_ic_zap_way_plus
            ),
            contentDescription = stringResource(R.string.android_views_zap_way_seal_content_description),
            modifier = modifier
        )
    } else null
}
