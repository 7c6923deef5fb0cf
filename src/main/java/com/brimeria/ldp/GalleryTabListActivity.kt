/*
 * Shows a listing's media and location as a tab row over one content area. onCreate reads the
 * listing, the label of the tab to open and the street view flag from the extras that createIntent
 * sets, then builds the tabs with galleryTabs. GalleryTabList holds the selected index and the
 * photo pager state. It reports tab clicks and photo page changes through two callbacks, which the
 * activity turns into view model tracking calls.
 */
package com.brimeria.ldp

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.IntentCompat
import coil.compose.AsyncImage
import com.brimeria.ldp.entity.enum_.GalleryItemTab
import com.brimeria.ldp.entity.listing.LDPListing
import com.brimeria.ldp.ext.getFirstVideoUrl
import com.brimeria.ldp.ext.getImageUrls
import com.brimeria.ldp.ui.theme.Button
import com.brimeria.ldp.ui.theme.SpaceSize
import com.brimeria.lib.R
import com.google.android.gms.maps.StreetViewPanoramaOptions
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.streetview.StreetView
import com.google.maps.android.ktx.MapsExperimentalFeature
import com.jalderex.madmetrics.model.common.Screen
import com.jalderex.madmetrics.model.consumers.Action
import com.jalderex.videoplayer.VideoPlayer
import com.project.vivareal.ldp.ext.hasCoordinates
import com.project.vivareal.ldp.ext.isPhotoOrVideoTab
import com.project.vivareal.ldp.ext.latOrFallback
import com.project.vivareal.ldp.ext.lonOrFallback
import com.project.vivareal.ldp.ext.toMapTabSubject
import com.project.vivareal.ldp.ext.toPhotoTabSubject
import com.project.vivareal.ldp.ui.MapComponent
import com.project.vivareal.ldp.viewmodel.LDPComposableResourceViewModel
import kotlinx.coroutines.flow.drop
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The listing's gallery as tabs (see [galleryTabs]), opened on the tab whose label is the
 * openTab extra. Tab switches and photo swipes are tracked through the view model.
 */
class GalleryTabListActivity : ComponentActivity() {

    /**
     * Obtained from Koin on first use.
     */
    private val viewModel: LDPComposableResourceViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listing extra is required; without it !! throws before any content is set.
        val listing = IntentCompat.getParcelableExtra(intent, EXTRA_LISTING, LDPListing::class.java)!!
        // A missing openTab becomes "", which matches no label, so the first tab opens.
        val openTab = intent.getStringExtra(EXTRA_OPEN_TAB).orEmpty()
        // Street view stays off unless the extra says otherwise.
        val showStreetView = intent.getBooleanExtra(EXTRA_SHOW_STREET_VIEW, false)

        setContent {
            MaterialTheme {
                Surface(modifier = Modifier.fillMaxSize()) {
                    GalleryTabList(
                        listing = listing,
                        tabs = listing.galleryTabs(showStreetView),
                        openTab = openTab,
                        onBack = { finish() },
                        onTabSelected = { tab, photoPosition, photosCount ->
                            trackTabSwitch(listing, tab, photoPosition, photosCount)
                        },
                        onPhotoSwipe = { tab, photoPosition, photosCount ->
                            trackPhotoTab(listing, tab, photoPosition, photosCount, Action.SWIPE)
                        },
                    )
                }
            }
        }
    }

    /**
     * A photo or video tab is tracked as a gallery event, a map or street view tab as a map
     * event.
     */
    private fun trackTabSwitch(listing: LDPListing, tab: String, photoPosition: Int, photosCount: Int) {
        // The choice is made on the label text alone.
        if (tab.isPhotoOrVideoTab(this)) {
            trackPhotoTab(listing, tab, photoPosition, photosCount, Action.TAB_SWITCH)
        } else {
            // A label with no map subject is not tracked at all.
            tab.toMapTabSubject(this)?.let { subject ->
                viewModel.trackMapTabSwitch(listing.id, subject)
            }
        }
    }

    /**
     * Photo and video tab switches and photo swipes share one view model call. They are told apart
     * by action, always with the grid gallery screen.
     */
    private fun trackPhotoTab(listing: LDPListing, tab: String, photoPosition: Int, photosCount: Int, action: Action) =
        viewModel.trackGalleryPhotoSwipe(
            currentPhotoPosition = photoPosition,
            listingId = listing.id,
            photosCount = photosCount,
            action = action,
            subject = tab.toPhotoTabSubject(this),
            screen = Screen.GRID_GALLERY,
        )

    companion object {
        // Keys shared by createIntent and onCreate; the two must stay in step.
        private const val EXTRA_LISTING = "listing"
        private const val EXTRA_OPEN_TAB = "openTab"
        private const val EXTRA_SHOW_STREET_VIEW = "showStreetView"

        /**
         * openTab is a tab label (the text of a GalleryItemTab value); an unknown label opens
         * the first tab.
         */
        fun createIntent(
            context: Context,
            listing: LDPListing,
            openTab: String,
            showStreetView: Boolean,
        ): Intent = Intent(context, GalleryTabListActivity::class.java)
            .putExtra(EXTRA_LISTING, listing)
            .putExtra(EXTRA_OPEN_TAB, openTab)
            .putExtra(EXTRA_SHOW_STREET_VIEW, showStreetView)
    }
}

/**
 * The gallery tabs of a listing, in order: photos, video (only with a video), map, and street
 * view (only when showStreetView is set and the listing has coordinates).
 */
internal fun LDPListing.galleryTabs(showStreetView: Boolean): List<GalleryItemTab> = buildList {
    // Example: a listing with a video but no coordinates, opened with showStreetView true, gets
    // PHOTOS, VIDEO, MAP.
    add(GalleryItemTab.PHOTOS)
    if (getFirstVideoUrl() != null) add(GalleryItemTab.VIDEO)
    add(GalleryItemTab.MAP)
    if (showStreetView && hasCoordinates()) add(GalleryItemTab.STREET_VIEW)
}

/**
 * onTabSelected gets the new tab's label with the photo page and count; onPhotoSwipe gets the
 * photos tab's label with the new page and the count.
 */
@Composable
private fun GalleryTabList(
    listing: LDPListing,
    tabs: List<GalleryItemTab>,
    openTab: String,
    onBack: () -> Unit,
    onTabSelected: (tab: String, photoPosition: Int, photosCount: Int) -> Unit,
    onPhotoSwipe: (tab: String, photoPosition: Int, photosCount: Int) -> Unit,
) {
    // Labels are resolved in the current locale, so openTab must be that same resolved text to
    // match.
    val labels = tabs.map { stringResource(it.value) }
    // indexOf returns -1 for an unknown label, and coerceAtLeast(0) turns that into the first tab.
    // rememberSaveable keeps the choice across recreation, when openTab is no longer consulted.
    var selectedIndex by rememberSaveable { mutableIntStateOf(labels.indexOf(openTab).coerceAtLeast(0)) }
    // Computed once per listing and shared by the pager page count and the tracking counts.
    val images = remember(listing) { listing.getImageUrls() }
    // Created here rather than in PhotosTab, so the page is kept while other tabs are shown and
    // can be reported on a tab switch.
    val pagerState = rememberPagerState { images.size }
    val photosLabel = stringResource(GalleryItemTab.PHOTOS.value)
    // The effect below is keyed only on pagerState, so it reads the newest callback through this
    // state instead of restarting.
    val currentOnPhotoSwipe by rememberUpdatedState(onPhotoSwipe)

    // The first value is the page shown on opening, not a swipe, so it is skipped.
    LaunchedEffect(pagerState) {
        // Emits only when the page changes, and keeps collecting as long as this composable stays.
        snapshotFlow { pagerState.currentPage }
            .drop(1)
            .collect { page -> currentOnPhotoSwipe(photosLabel, page, images.size) }
    }

    Column(modifier = Modifier.fillMaxSize()) {
        IconButton(onClick = onBack) {
            Icon(
                painter = painterResource(R.drawable.ldp_ic_back),
                contentDescription = stringResource(R.string.ldp_back_button_content_description),
                modifier = Modifier.size(24.dp),
            )
        }
        TabRow(
            selectedTabIndex = selectedIndex,
            backgroundColor = MaterialTheme.colors.surface,
            contentColor = MaterialTheme.colors.primary,
        ) {
            // A click on the tab already selected is ignored, so tracking only fires on a real
            // change.
            labels.forEachIndexed { index, label ->
                Tab(
                    selected = index == selectedIndex,
                    onClick = {
                        if (index != selectedIndex) {
                            selectedIndex = index
                            // The photo page is reported even when the new tab is map, video or
                            // street view. For example, leaving photos on page 3 of 10 sends 3 and
                            // 10.
                            onTabSelected(label, pagerState.currentPage, images.size)
                        }
                    },
                    text = { Text(text = label) },
                )
            }
        }
        // weight gives the content all the height left under the back button and tab row.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
        ) {
            // selectedIndex comes from labels built from this same list, so it points into tabs.
            when (tabs[selectedIndex]) {
                GalleryItemTab.PHOTOS -> PhotosTab(images = images, pagerState = pagerState)
                // The VIDEO tab exists only when a video URL exists, so orEmpty only satisfies the
                // non-null parameter.
                GalleryItemTab.VIDEO -> VideoTab(videoUrl = listing.getFirstVideoUrl().orEmpty())
                // The gallery is already the map view and has no lead flow, so a tap on the map or
                // on the missing-address placeholder does nothing here.
                GalleryItemTab.MAP -> MapComponent(
                    listing = listing,
                    onRequestAddressViewClick = {},
                    onMapClick = {},
                )
                GalleryItemTab.STREET_VIEW -> StreetViewTab(listing = listing)
            }
        }
    }
}

@Composable
private fun PhotosTab(images: List<String>, pagerState: PagerState) {
    Column(modifier = Modifier.fillMaxSize()) {
        // Each page loads images[page] scaled to fit; with no images there are no pages.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
        ) { page ->
            AsyncImage(
                model = images[page],
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit,
            )
        }
        // The counter is one-based, so page 0 of 12 shows 1/12.
        if (images.isNotEmpty()) {
            Text(
                text = "${pagerState.currentPage + 1}/${images.size}",
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(SpaceSize.small),
            )
        }
    }
}

@Composable
private fun VideoTab(videoUrl: String) {
    // The context is captured during composition for the click handler, which runs outside it.
    val context = LocalContext.current
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            painter = painterResource(R.drawable.ldp_ic_video_camera),
            contentDescription = null,
            modifier = Modifier
                .padding(bottom = SpaceSize.medium)
                .size(48.dp),
            tint = MaterialTheme.colors.primary,
        )
        // Playback is handed to VideoPlayer.playVideo with the listing's first video URL.
        Button(
            text = stringResource(R.string.ldp_videos),
            onClick = { VideoPlayer.playVideo(context, videoUrl) },
        )
    }
}

@OptIn(MapsExperimentalFeature::class)
@Composable
private fun StreetViewTab(listing: LDPListing) {
    // latOrFallback and lonOrFallback supply the panorama position. galleryTabs only offers this
    // tab for listings with coordinates.
    val position = LatLng(listing.latOrFallback(), listing.lonOrFallback())
    StreetView(
        modifier = Modifier.fillMaxSize(),
        streetViewPanoramaOptionsFactory = { StreetViewPanoramaOptions().position(position) },
    )
}
