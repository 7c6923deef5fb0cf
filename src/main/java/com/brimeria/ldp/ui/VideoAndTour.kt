/*
 * Shows a row of up to two buttons that pass a virtual-tour URL or a videos URL to the navigation
 * provider, and shows nothing when both URLs are null or empty. The row spreads the buttons that
 * are present across its width, and with just one button SpaceBetween puts it at the start.
 */
package com.brimeria.ldp.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

import com.brimeria.ldp.ui.navigation.LDPNavigationProvider
import com.brimeria.ldp.ui.theme.Button
import com.brimeria.ldp.ui.theme.SpaceSize
import com.brimeria.lib.R

@Composable
fun VideoAndTour(
    modifier: Modifier = Modifier,
    virtualTourUrl: String?,
    videosUrl: String?,
    navigationProvider: LDPNavigationProvider,
) {
    // Skips the whole row, padding included, when neither URL has text, so no empty gap is left.
    if (virtualTourUrl.isNullOrEmpty().not() || videosUrl.isNullOrEmpty().not()) {
        // Read here, during composition, because the click lambdas run outside composition and
        // cannot read the composition local themselves.
        val context = LocalContext.current

        Row(
            modifier = modifier
                .padding(
                    start = SpaceSize.horizontalPadding,
                    end = SpaceSize.horizontalPadding,
                    top = SpaceSize.verticalPadding,
                )
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Each button needs its URL non-null and non-empty, as the outer check; the check
            // smart-casts the parameter to String for openVirtualTour.
            if (!virtualTourUrl.isNullOrEmpty()) {
                Button(text = stringResource(R.string.ldp_virtual_tour), onClick = {
                    navigationProvider.openVirtualTour(context, virtualTourUrl)
                })
            }

            if (!videosUrl.isNullOrEmpty()) {
                Button(text = stringResource(R.string.ldp_videos), onClick = {
                    navigationProvider.openVideos(context, videosUrl)
                })
            }
        }
    }
}
