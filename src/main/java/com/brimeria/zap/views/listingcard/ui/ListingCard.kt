/*
 * Lays out a listing card from slots the caller passes in, and draws only the photo gallery
 * itself. ListingCard reads the listing only for its image URLs. Price, living spaces, address,
 * favourite button, account image and extras are composables built by the caller. ImageGallery
 * picks a pager or a single box by GalleryType, and both paths draw each photo through
 * GalleryImage. onGalleryScrolled is fed from the pager's settled page.
 */
package com.brimeria.zap.views.listingcard.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import kotlinx.coroutines.flow.drop

import com.brimeria.zap.views.common.ui.theme.SpaceSize
import com.brimeria.zap.views.imagegallery.GalleryType
import com.brimeria.zap.views.imagegallery.entity.GalleryAspectRatio
import com.brimeria.zap.views.listingcard.entity.AndroidViewsListing

/**
 * A listing card: the photo gallery with listingContent over its bottom edge, the optional
 * descriptionHeader, then price, living spaces and address on the left and the favourite button
 * and the optional account image on the right, and extraContent last. A tap anywhere outside the
 * favourite button calls onCardClicked; a swipe to another photo calls onGalleryScrolled with its
 * page index.
 */
@Composable
fun ListingCard(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    listing: AndroidViewsListing,
    galleryType: GalleryType,
    galleryAspectRatio: GalleryAspectRatio,
    onCardClicked: () -> Unit,
    onGalleryScrolled: (Int) -> Unit,
    listingContent: @Composable (Modifier) -> Unit,
    descriptionHeader: (@Composable () -> Unit)? = null,
    accountImage: (@Composable (Modifier) -> Unit)? = null,
    addressView: @Composable (Modifier) -> Unit,
    favoriteButton: @Composable () -> Unit,
    livingSpacesView: @Composable () -> Unit,
    priceView: @Composable () -> Unit,
    extraContent: (@Composable () -> Unit)? = null,
) {
    // The caller's modifier reaches only the Card. The content inside uses fixed modifiers.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(SpaceSize.cornerRadius),
        backgroundColor = backgroundColor,
        elevation = CARD_ELEVATION.dp
    ) {
        // The click area wraps the gallery, the texts and extraContent.
        Column(modifier = Modifier.clickable(onClick = onCardClicked)) {
            // The Box draws later children on top, so listingContent lies over the photos.
            Box {
                ImageGallery(
                    images = listing.images,
                    galleryType = galleryType,
                    galleryAspectRatio = galleryAspectRatio,
                    onGalleryScrolled = onGalleryScrolled
                )
                // The slot gets a modifier already aligned bottom-start with 8 dp padding. It must
                // apply it to its root, or the content falls to the Box's default top-start
                // corner.
                listingContent(
                    Modifier
                        .align(Alignment.BottomStart)
                        .padding(SpaceSize.medium)
                )
            }

            // A null header adds nothing and takes no space.
            descriptionHeader?.invoke()

            // The right column is measured first at its content width. The weighted left column
            // then takes the rest.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(SpaceSize.large),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // spacedBy puts 4 dp between the slots. A slot that emits nothing gets no gap.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(SpaceSize.small)
                ) {
                    priceView()
                    livingSpacesView()
                    // fillMaxWidth makes the address span the weighted column instead of wrapping
                    // its text.
                    addressView(Modifier.fillMaxWidth())
                }
                Column(horizontalAlignment = Alignment.End) {
                    favoriteButton()
                    // When given, the account image sits 8 dp under the favourite button in a 48
                    // dp square set by this modifier.
                    accountImage?.invoke(
                        Modifier
                            .padding(top = SpaceSize.medium)
                            .size(ACCOUNT_IMAGE_SIZE.dp)
                    )
                }
            }

            // extraContent is inside the clickable column, so a tap on it calls onCardClicked
            // unless it handles the tap itself.
            extraContent?.invoke()
        }
    }
}

/**
 * The photos fill a box of the given aspect ratio, cropped to it. A card without photos shows the
 * empty grey box. Only a settled swipe to another page is reported, not the first page shown.
 */
@Composable
private fun ImageGallery(
    images: List<String>,
    galleryType: GalleryType,
    galleryAspectRatio: GalleryAspectRatio,
    onGalleryScrolled: (Int) -> Unit
) {
    // Both gallery types share this modifier: full width, with height equal to width divided by
    // the ratio. For example, 360 dp wide at WIDE gives 202.5 dp. The grey shows wherever no photo
    // is drawn.
    val galleryModifier = Modifier
        .fillMaxWidth()
        .aspectRatio(galleryAspectRatio.ratio)
        .background(Color.LightGray)

    when (galleryType) {
        GalleryType.CAROUSEL -> {
            // The page count is read through a lambda, so a new images list changes it. An empty
            // list gives zero pages.
            val pagerState = rememberPagerState { images.size }
            // The collector below keeps running across recompositions and calls the latest lambda
            // the caller passed.
            val currentOnGalleryScrolled by rememberUpdatedState(onGalleryScrolled)

            // Keyed on pagerState, so the collector starts once per pager. It stops when the
            // carousel leaves composition.
            LaunchedEffect(pagerState) {
                // snapshotFlow first emits the current page, which drop(1) skips. After that it
                // emits only changed values. settledPage changes once a swipe comes to rest, so a
                // fling from page 0 to 2 reports only 2.
                snapshotFlow { pagerState.settledPage }
                    .drop(1)
                    .collect { page -> currentOnGalleryScrolled(page) }
            }

            // images[page] stays in range because the page count comes from images.size.
            HorizontalPager(state = pagerState, modifier = galleryModifier) { page ->
                GalleryImage(url = images[page])
            }
        }
        GalleryType.SINGLE_IMAGE -> {
            Box(modifier = galleryModifier) {
                // Only the first URL is shown. An empty list leaves the grey box.
                images.firstOrNull()?.let { url -> GalleryImage(url = url) }
            }
        }
    }
}

/**
 * Crop fills the box and cuts off what falls outside its aspect ratio. With no description, the
 * photos are not announced.
 */
@Composable
private fun GalleryImage(url: String) =
    AsyncImage(
        model = url,
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop
    )

/**
 * Card shadow in dp.
 */
private const val CARD_ELEVATION = 2
/**
 * Account image side in dp.
 */
private const val ACCOUNT_IMAGE_SIZE = 48
