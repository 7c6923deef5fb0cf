/*
 * Builds a horizontally scrolling row of outlined shortcut buttons, one per gallery tab that
 * galleryTabs returns for the listing and the street-view flag. Each tab's string resource becomes
 * both the visible label and the tab name passed to GalleryTabListActivity. A click hands the same
 * label to the action callback before the activity starts. shortcutIcon picks the icon per tab,
 * and the private ShortcutButton draws icon and label in the primary colour.
 */
package com.brimeria.ldp.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.brimeria.ldp.GalleryTabListActivity
import com.brimeria.ldp.entity.enum_.GalleryItemTab
import com.brimeria.ldp.entity.listing.LDPListing
import com.brimeria.ldp.galleryTabs
import com.brimeria.ldp.ui.provider.LDPComposableResourceProvider
import com.brimeria.ldp.ui.theme.SpaceSize
import com.brimeria.lib.R

/**
 * One button per gallery tab of the listing (see [galleryTabs]). A click hands the tab label to
 * action, then opens the gallery on that tab.
 */
@Composable
fun ShortcutButtonList(
    listing: LDPListing,
    shouldShowStreetView: Boolean,
    composableResourceProvider: LDPComposableResourceProvider,
    action: (String) -> Unit,
) {
    // Captured during composition because the click lambda needs a context to start the activity.
    val context = LocalContext.current
    // Recomputed on each recomposition; the same flag is passed on to the activity below.
    val tabs = listing.galleryTabs(shouldShowStreetView)

    // Render wraps the row in the app's theme, so the MaterialTheme colours read in ShortcutButton
    // come from the app.
    composableResourceProvider.Render {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState())
                .padding(
                    horizontal = SpaceSize.contentSpacing,
                    vertical = SpaceSize.small,
                ),
            horizontalArrangement = Arrangement.spacedBy(SpaceSize.small),
        ) {
            // Buttons follow the order galleryTabs returns; an empty list leaves an empty, padded
            // row.
            tabs.forEach { tab ->
                val label = stringResource(tab.value)
                // The label is the localised text, so openTab carries the translated tab name, not
                // an enum name.
                ShortcutButton(label = label, icon = tab.shortcutIcon()) {
                    // action runs before startActivity, so it is called even if starting the
                    // activity then throws.
                    action(label)
                    context.startActivity(
                        GalleryTabListActivity.createIntent(
                            context = context,
                            listing = listing,
                            openTab = label,
                            showStreetView = shouldShowStreetView,
                        )
                    )
                }
            }
        }
    }
}

/**
 * The when has no else branch, so a new GalleryItemTab constant fails to compile until it gets an
 * icon here.
 */
@DrawableRes
private fun GalleryItemTab.shortcutIcon(): Int = when (this) {
    GalleryItemTab.PHOTOS -> R.drawable.ldp_ic_camera
    GalleryItemTab.VIDEO -> R.drawable.ldp_ic_video_camera
    GalleryItemTab.MAP -> R.drawable.ldp_ic_map
    GalleryItemTab.STREET_VIEW -> R.drawable.ldp_ic_location
}

@Composable
private fun ShortcutButton(
    label: String,
    @DrawableRes icon: Int,
    onClick: () -> Unit,
) {
    // Each button holds an 18dp icon followed by its label.
    OutlinedButton(onClick = onClick) {
        // The label beside the icon already names the button, so the icon has no description.
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = MaterialTheme.colors.primary,
        )
        // The 8dp start padding is the only gap between the icon and the text.
        Text(
            text = label,
            modifier = Modifier.padding(start = SpaceSize.small),
            color = MaterialTheme.colors.primary,
            style = MaterialTheme.typography.button,
        )
    }
}
