/*
 * Supplies the listing detail library with this app's composables: Render wraps the page in the
 * app's colours, and Header and Footer draw its top and bottom. An instance is built per screen
 * from the Activity, the listing in two forms, the business type the user picked, two navigation
 * providers, one result launcher and the view model. The core Listing decides which footer buttons
 * appear. The LDPListing field feeds the lead data. Every lead form and sign-in opened from here
 * goes through the one launcher, so their results return to its registered callback.
 */
package com.project.vivareal.ldp.providers

import android.app.Activity
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.brimeria.ldp.entity.listing.LDPListing
import com.brimeria.ldp.ext.getImageUrls
import com.brimeria.ldp.ui.navigation.LDPNavigationProvider
import com.brimeria.ldp.ui.provider.LDPComposableResourceProvider
import com.brimeria.lead_lib.entity.LeadScreenSource
import com.brimeria.lead_lib.entity.LeadSubject
import com.brimeria.lead_lib.model.LeadType
import com.brimeria.lead_lib.ui.LeadButtons
import com.brimeria.lead_lib.ui.LeadContactButton
import com.brimeria.zap.views.imagegallery.GalleryType
import com.brimeria.zap.views.imagegallery.entity.GalleryAspectRatio
import com.jalderex.core.domain.entity.listing.Listing
import com.jalderex.core.domain.entity.recommendations.Ad
import com.project.daltanex.ldp.domain.mapper.toListingInfo
import com.project.vivareal.commons.ui.theme.Colors
import com.project.vivareal.core.analytics.enums.LeadSubjectOption
import com.project.vivareal.ldp.MessageLeadFactory
import com.project.vivareal.ldp.ext.toAndroidViewsListing
import com.project.vivareal.ldp.factory.ListingCardFactory
import com.project.vivareal.ldp.ui.CloseIconButton
import com.project.vivareal.ldp.ui.ListingDetailActivity
import com.project.vivareal.ldp.ui.RentalsSchedulerButton
import com.project.vivareal.ldp.viewmodel.LDPComposableResourceViewModel

/**
 * The app's parts of the listing detail page: its theme, the photo header and the footer with the
 * contact buttons, the visit scheduling of a rental and the recommended listings.
 */
class LDPComposableResourceProviderImpl(
    private val activity: Activity,
    private val listing: Listing,
    private val ldpListing: LDPListing,
    private val selectedBusinessType: String,
    private val navigationProvider: LDPNavigationProvider,
    private val localNavigationProvider: LocalLDPNavigationProvider,
    private val launcher: ActivityResultLauncher<*>,
    private val viewModel: LDPComposableResourceViewModel,
) : LDPComposableResourceProvider {

    /**
     * Every piece of content the library hands in is drawn inside a MaterialTheme that uses the
     * app's colour palette.
     */
    @Composable
    override fun Render(content: @Composable () -> Unit) {
        MaterialTheme(colors = Colors.materialColors()) { content() }
    }

    /**
     * The listing's photos, side by side; a tap opens the full-screen gallery at that photo.
     */
    @Composable
    override fun Header(ldpListing: LDPListing) {
        // The context is read during composition, where LocalContext is available, and the click
        // lambda below captures it.
        val context = LocalContext.current
        // The ldpListing parameter shadows the field of the same name, so the photos come from
        // what the library passes in, not from the constructor's LDPListing.
        val images = ldpListing.getImageUrls()
        Box(modifier = Modifier.fillMaxWidth().height(240.dp)) {
            // The page count is the URL list's size, so page is always a valid index into images.
            // With no images the pager has no pages and only the close button shows.
            HorizontalPager(state = rememberPagerState { images.size }, modifier = Modifier.fillMaxSize()) { page ->
                AsyncImage(
                    model = images[page],
                    contentDescription = null,
                    placeholder = ColorPainter(Color.LightGray),
                    error = ColorPainter(Color.LightGray),
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable { navigationProvider.openListingAtPosition(context, ldpListing, page) },
                )
            }
            // Drawn after the pager inside the Box, so it sits above the photos in the top-left
            // corner. It closes the whole detail Activity.
            CloseIconButton(modifier = Modifier.align(Alignment.TopStart), finishAction = { activity.finish() })
        }
    }

    /**
     * The leadId given here is handed to Recommendations as the source listing id. It is used both
     * to load the recommendations and as fromListingIds in the click events.
     */
    @Composable
    override fun Footer(leadId: String) {
        Column(
            modifier = Modifier.padding(vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // All the footer buttons share this modifier, so they line up at full width with 16dp
            // side margins.
            val buttonModifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
            // A null or empty WhatsApp number shows only the e-mail contact button. Otherwise both
            // the e-mail and the WhatsApp buttons show, and each opens the lead form with its own
            // LeadType.
            if (listing.whatsappNumber.isNullOrEmpty()) {
                LeadContactButton(buttonModifier) { openLeadFlow(LeadType.EMAIL) }
            } else {
                LeadButtons(
                    modifier = buttonModifier,
                    enabled = true,
                    onContactButtonClick = { openLeadFlow(LeadType.EMAIL) },
                    onWhatsAppButtonClick = { openLeadFlow(LeadType.WHATSAPP) },
                )
            }
            // Shown when any price entry is a rental, so a listing priced for both sale and rent
            // gets the button. The match is exact.
            if (listing.pricingInfos.any { it.businessType == RENTAL }) {
                RentalsSchedulerButton(buttonModifier, listing)
            }
            Recommendations(leadId)
        }
    }

    /**
     * Both contact buttons end here, differing only in the lead type. The listing info is rebuilt
     * on each tap from the LDPListing field and the selected business type. Its url and listingId
     * fill the CONTACT message, so the message and the lead name the same listing.
     */
    private fun openLeadFlow(leadType: LeadType) {
        val listingInfo = ldpListing.toListingInfo(selectedBusinessType)
        localNavigationProvider.openLeadFlow(
            context = activity,
            leadTypeOption = leadType,
            message = MessageLeadFactory.generateLeadMessage(activity, listingInfo.url, listingInfo.listingId, LeadSubjectOption.CONTACT),
            activityResultLauncher = launcher,
            listingInfo = listingInfo,
            screenSource = LeadScreenSource.LISTING_DETAIL_PAGE,
            subject = LeadSubject.CONTACT,
        )
    }

    /**
     * Each recommender's listings as a row of cards. A card opens its listing's page; its star adds
     * or removes the favourite, or opens the sign-in for a signed-out user.
     */
    @Composable
    private fun Recommendations(listingId: String) {
        // Keyed on the id, so the load runs when this first composes and again only if the id
        // changes, not on every recomposition.
        LaunchedEffect(listingId) { viewModel.loadRecommendations(listingId) }
        // collectAsState makes the rows and the stars recompose whenever the view model emits new
        // recommendations or favourite ids.
        val recommendersInfo by viewModel.recommendersInfo.collectAsState()
        val favoriteIds by viewModel.favoriteIds.collectAsState()
        val glossary = viewModel.getGlossary()
        // recommenders and ads are parallel lists: the ads for the recommender at index i are
        // ads[i].
        recommendersInfo.recommenders.forEachIndexed { index, recommender ->
            @Suppress("UNCHECKED_CAST")
            val ads = recommendersInfo.ads[index] as List<Ad>
            // Each recommender gets its own horizontally scrolling row. rememberScrollState is
            // tied to the row's place in composition, so each row keeps its own scroll offset.
            Row(
                modifier = Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // position is the card's zero-based place in its row. The click event describes
                // the row as one page holding all ads.size cards. For example, the third of five
                // cards reports listingPosition 2, pageResults 5, currentPage 1 and pagesCount 1.
                ads.forEachIndexed { position, ad ->
                    ListingCardFactory.GetListingCard(
                        modifier = Modifier.width(280.dp),
                        listing = ad.listing.toAndroidViewsListing(selectedBusinessType, glossary, favoriteIds),
                        galleryType = GalleryType.CAROUSEL,
                        galleryAspectRatio = GalleryAspectRatio.STANDARD,
                        onCardClicked = {
                            viewModel.sendShowcaseClickedEvent(
                                recommenderType = recommender.toString(),
                                recommenderVersion = null,
                                fromListingIds = listOf(listingId),
                                listingId = ad.listing.id,
                                listingPosition = position,
                                pageResults = ads.size,
                                currentPage = 1,
                                listingsCount = ads.size,
                                pagesCount = 1,
                            )
                            activity.startActivity(ListingDetailActivity.createIntent(activity, ad.listing.id))
                        },
                        onGalleryScrolled = {},
                        onFavoriteClicked = { isFavorite, setState ->
                            viewModel.toggleFavorite(ad.listing.id, isFavorite, setState) {
                                // Nothing changed: the star goes back before the sign-in opens.
                                setState(!isFavorite)
                                // The sign-in goes through the same launcher as the lead form, so
                                // its result comes back to the callback registered with that
                                // launcher.
                                localNavigationProvider.openLoginFlow(activity, launcher)
                            }
                        },
                    )
                }
            }
        }
    }

    private companion object {
        /**
         * Compared with each price entry's businessType string in Footer. The match is exact and
         * case-sensitive.
         */
        const val RENTAL = "RENTAL"
    }
}
