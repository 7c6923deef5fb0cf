/*
 * Shows the photos of a ListingInfo passed in the intent as a full-screen pager the user swipes
 * through. onCreate reads the image list and the starting index from the extras once. The
 * composition then builds a pager over those images, a close button that finishes the activity,
 * and a page counter that tracks the pager's current page.
 */
package com.project.vivareal.ldp.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.core.content.IntentCompat
import coil.compose.AsyncImage
import com.project.daltanex.ldp.domain.model.ListingInfo
import com.project.vivareal.commons.ui.theme.Colors

/**
 * The full-screen photo gallery that answers the link of openGalleryFullScreen: the photos of the
 * ListingInfo in GALLERY_LISTING_KEY, opened at REFERENCE_INDEX, with a close button.
 */
class GalleryFullScreenActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra, or a listing without images, gives an empty list, so the pager then has
        // zero pages.
        val images = IntentCompat.getParcelableExtra(intent, "GALLERY_LISTING_KEY", ListingInfo::class.java)?.images.orEmpty()
        // When the extra is absent, the pager opens on page 0.
        val start = intent.getIntExtra("REFERENCE_INDEX", 0)

        setContent {
            MaterialTheme(colors = Colors.materialColors()) {
                Surface(modifier = Modifier.fillMaxSize()) {
                    // initialPage is used only when the state is first remembered; the page count
                    // lambda reads images.size.
                    val pagerState = rememberPagerState(initialPage = start) { images.size }
                    Box {
                        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
                            AsyncImage(
                                model = images[page],
                                contentDescription = null,
                                modifier = Modifier.fillMaxSize(),
                                contentScale = ContentScale.Fit,
                            )
                        }
                        // Declared after the pager inside the Box, so it is drawn over the photos.
                        CloseIconButton(finishAction = { finish() })
                        // With no images the counter is hidden; otherwise an empty gallery would
                        // read "1/0".
                        if (images.isNotEmpty()) {
                            // currentPage is zero-based, so the first of five photos reads "1/5".
                            Text(
                                text = "${pagerState.currentPage + 1}/${images.size}",
                                modifier = Modifier.align(Alignment.BottomCenter).padding(16.dp),
                            )
                        }
                    }
                }
            }
        }
    }
}
