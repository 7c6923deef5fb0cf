/*
 * Routes listing-detail-page actions to other screens: a fullscreen gallery, a custom tab for
 * virtual tours, the video player, the gallery tab screen on its map tab, and the email lead flow
 * handed to LocalLDPNavigationProvider. Listings become ListingInfo with a business type read once
 * from the saved filter parameters and cached for the life of the instance. The email lead flow
 * needs a launcher set earlier through registerResultLauncher. Two of the actions send an
 * analytics event before they navigate.
 */
package com.project.vivareal.ldp.providers

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import com.jalderex.core.domain.interactor.filters.LoadFilterParamsInteractor
import com.jalderex.madmetrics.model.common.PageCategory
import com.jalderex.madmetrics.model.common.Screen
import com.jalderex.madmetrics.model.consumers.Action
import com.jalderex.madmetrics.model.consumers.LeadSubject
import com.jalderex.madmetrics.model.consumers.MapSubject
import com.jalderex.videoplayer.VideoPlayer
import com.brimeria.ldp.GalleryTabListActivity
import com.brimeria.ldp.entity.enum_.GalleryItemTab
import com.brimeria.ldp.entity.listing.LDPListing
import com.brimeria.ldp.ui.navigation.LDPNavigationProvider
import com.brimeria.lead_lib.entity.LeadScreenSource
import com.brimeria.lead_lib.model.LeadType
import com.project.vivareal.analytics.Analytics
import com.project.vivareal.core.analytics.enums.LeadSubjectOption
import com.project.vivareal.core.controllers.UserController
import com.project.vivareal.core.ext.launchInCustomTab
import com.project.vivareal.ldp.MessageLeadFactory
import com.project.daltanex.ldp.domain.mapper.toListingInfo
import com.project.daltanex.ldp.domain.model.ListingInfo
import com.project.vivareal.ldp.ext.openGalleryFullScreen
import com.project.vivareal.ldp.ext.trackLeadPanelClicked
import com.project.vivareal.ldp.ext.trackMapClicked
import com.project.vivareal.remoteconfig.common.RemoteConfigKeys
import com.project.vivareal.remoteconfig.provider.RemoteConfigProvider

class LDPNavigationProviderImpl(
    private val loadFilterParamsInteractor: LoadFilterParamsInteractor,
    private val localLDPNavigationProvider: LocalLDPNavigationProvider,
    private val userController: UserController,
    private val remoteConfigProvider: RemoteConfigProvider,
    private val analyticsProvider: Analytics
) : LDPNavigationProvider {

    /**
     * Held so the lead flow can return its result; it stays null until registerResultLauncher is
     * called, and a later call replaces it.
     */
    private var activityResultLauncher: ActivityResultLauncher<*>? = null

    /**
     * Lazy, so the filter parameters are loaded at most once, on the first listing conversion;
     * later filter changes do not reach this instance.
     */
    private val selectedBusinessType = lazy { getBusinessType() }

    override fun openListingAtPosition(context: Context, listing: LDPListing, position: Int) {
        // Resolves to the member extension below, so the position is paired with a ListingInfo
        // that carries the cached business type.
        context.openGalleryFullScreen(listing.toListingInfo(), position)
    }

    override fun openListing(context: Context, listing: LDPListing) {
        //No Implementation
    }

    override fun openVirtualTour(context: Context, url: String) {
        url.launchInCustomTab(context)
    }

    override fun openVideos(context: Context, url: String) {
        VideoPlayer.playVideo(context, url)
    }

    override fun registerResultLauncher(launcher: ActivityResultLauncher<*>) {
        activityResultLauncher = launcher
    }

    /**
     * Sends a map-click event, then opens the gallery tab screen on its map tab.
     */
    override fun openListingDetails(context: Context, listing: LDPListing) {
        // tracker - open description
        analyticsProvider.trackMapClicked(
            listingId = listing.id,
            subject = MapSubject.EXPLORE_LOCATION,
            screen = Screen.DESCRIPTION,
            action = Action.OPEN,
            pageCategory = PageCategory.LISTING_DETAIL_PAGE
        )

        // Street view is switched on or off by the cached remote config flag, which is read on
        // each call.
        context.startActivity(
            GalleryTabListActivity.createIntent(
                context = context,
                listing = listing,
                openTab = context.getString(GalleryItemTab.MAP.value),
                showStreetView = remoteConfigProvider.cachedValues().getBoolean(RemoteConfigKeys.LDP_GALLERY_STREET_VIEW_ENABLED)
            )
        )
    }

    /**
     * Sends a lead-panel event for the full address, then opens the email lead flow with a
     * prefilled message and the current user's email and phone.
     */
    override fun openListingGallery(context: Context, listing: LDPListing) {
        // tracker - open description
        analyticsProvider.trackLeadPanelClicked(
            listingId = listing.id,
            subject = LeadSubject.FULL_ADDRESS,
            action = Action.OPEN,
            screen = Screen.DESCRIPTION,
            pageCategory = PageCategory.LISTING_DETAIL_PAGE
        )

        val listingInfo = listing.toListingInfo()
        // Without a registered launcher nothing opens, though the tracking event above has already
        // been sent.
        getActivityResultLauncher()?.let {
            localLDPNavigationProvider.openLeadFlow(
                context,
                LeadType.EMAIL,
                MessageLeadFactory.generateLeadMessage(
                    context = context,
                    web = listingInfo.url,
                    tealiumId = listingInfo.listingId,
                    subject = LeadSubjectOption.FULL_ADDRESS_ON_MAP
                ),
                email = userController.getUser()?.email,
                phoneNumber = userController.getUser()?.phoneNumber,
                activityResultLauncher = it,
                listingInfo = listingInfo,
                screenSource = LeadScreenSource.LISTING_DETAIL_PAGE,
                subject = com.brimeria.lead_lib.entity.LeadSubject.FULL_ADDRESS_ON_MAP
            )
        }
    }

    fun getActivityResultLauncher(): ActivityResultLauncher<*>? {
        return activityResultLauncher
    }

    fun LDPListing.toListingInfo(): ListingInfo {
        val businessType = getSelectedBusinessType()
        // Falls back to SALE when there are no filter parameters or they carry no business type;
        // for example, a null result from the interactor yields toListingInfo("SALE").
        return toListingInfo(businessType ?: "SALE")
    }

    private fun getBusinessType(): String? {
        val params = loadFilterParamsInteractor.execute()
        return params?.businessType
    }

    fun getSelectedBusinessType(): String? {
        return selectedBusinessType.value
    }
}
