/*
 * Assembles the listing detail page as an ordered list of section composables and hands that list
 * to LDPScreen inside a top-aligned, start-aligned Column. ListingDetailPageScreenContent passes
 * every input except modifier on to getComposableList. getComposableList wraps each section in a
 * lambda that captures the listing, providers, repository, mortgage config and display flags.
 * Building the list composes nothing: a section draws only when its lambda is invoked. The show
 * flags have defaults in the screen function, but getComposableList requires all of them
 * explicitly.
 */
package com.project.vivareal.ldp.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.brimeria.ldp.entity.listing.LDPListing
import com.brimeria.ldp.entity.unittypeandaddressinfodata.UnitTypeAndAddressInfoData
import com.brimeria.ldp.ext.getFirstVideoUrl
import com.brimeria.ldp.ext.getVideoTourUrl
import com.brimeria.ldp.repository.LDPRepository
import com.brimeria.ldp.ui.AddressInfo
import com.brimeria.ldp.ui.AdvertiserInfo
import com.brimeria.ldp.ui.Characteristics
import com.brimeria.ldp.ui.Description
import com.brimeria.ldp.ui.LDPScreen
import com.brimeria.ldp.ui.LastUpdate
import com.brimeria.ldp.ui.Map
import com.brimeria.ldp.ui.ShortcutButtonList
import com.brimeria.ldp.ui.UnitTypeAndAddressInfo
import com.brimeria.ldp.ui.VideoAndTour
import com.brimeria.ldp.ui.navigation.LDPNavigationProvider
import com.brimeria.ldp.ui.provider.LDPComposableResourceProvider
import com.brimeria.ldp.ui.provider.LDPResourceProvider
import com.brimeria.lead_lib.ui.space.FontSize
import com.project.vivareal.analytics.Analytics
import com.project.vivareal.commons.ui.theme.primaryTextColor
import com.project.vivareal.core.ext.fromHtml
import com.project.vivareal.ldp.ext.toBusinessType
import com.project.vivareal.ldp.model.MortgageConfig
import org.koin.java.KoinJavaComponent

/**
 * The modifier applies only to the outer Column, not to the individual sections. If the caller
 * leaves out shouldShowDetailInfo or shouldShowStreetView, each one falls back to false.
 */
@Composable
internal fun ListingDetailPageScreenContent(
    modifier: Modifier = Modifier,
    ldpListing: LDPListing,
    selectedBusinessType: String,
    repository: LDPRepository,
    navigationProvider: LDPNavigationProvider,
    composableResourceProvider: LDPComposableResourceProvider,
    resourceProvider: LDPResourceProvider,
    mortgageConfig: MortgageConfig,
    shouldShowEvaluateAdvertiserButton: Boolean,
    shouldShowDetailInfo: Boolean = false,
    shouldShowStreetView: Boolean = false,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // There is no remember here, so the list is rebuilt on every recomposition of the Column
        // content, and each lambda captures the current parameter values.
        val composables =
            getComposableList(
                ldpListing = ldpListing,
                selectedBusinessType = selectedBusinessType,
                repository = repository,
                navigationProvider = navigationProvider,
                composableResourceProvider = composableResourceProvider,
                resourceProvider = resourceProvider,
                mortgageConfig = mortgageConfig,
                shouldShowEvaluateAdvertiserButton = shouldShowEvaluateAdvertiserButton,
                shouldShowDetailInfo = shouldShowDetailInfo,
                shouldShowStreetView = shouldShowStreetView,
            )
        LDPScreen(composables)
    }
}

// Page sections, in the order they are displayed.
fun getComposableList(
    ldpListing: LDPListing,
    selectedBusinessType: String,
    repository: LDPRepository,
    navigationProvider: LDPNavigationProvider,
    composableResourceProvider: LDPComposableResourceProvider,
    resourceProvider: LDPResourceProvider,
    mortgageConfig: MortgageConfig,
    shouldShowEvaluateAdvertiserButton: Boolean,
    shouldShowDetailInfo: Boolean,
    shouldShowStreetView: Boolean,
): List<@Composable (() -> Unit)> {
    // Only lambdas are created here, and they are not invoked. That is why this function needs no
    // @Composable annotation and can be called outside composition.
    return listOf(
        {
            // The Header and the closing Footer come from composableResourceProvider, so the
            // provider passed in decides how the page starts and ends.
            composableResourceProvider.Header(ldpListing = ldpListing)
        },
        {
            // The by delegate resolves Analytics from Koin only on first access, which happens
            // inside the click action. A new delegate is created each time this section lambda
            // runs.
            val analytics by KoinJavaComponent.inject<Analytics>(Analytics::class.java)
            // The same shouldShowStreetView value configures the buttons and is sent with every
            // tracked shortcut click.
            ShortcutButtonList(
                listing = ldpListing,
                shouldShowStreetView = shouldShowStreetView,
                composableResourceProvider = composableResourceProvider,
                action = { shortcut ->
                    analytics.trackShortcutClick(shortcut, shouldShowStreetView)
                },
            )
        },
        {
            // selectedBusinessType arrives as a String and is converted with toBusinessType before
            // this section receives it.
            ListingDetailInfo(
                listing = ldpListing,
                composableResourceProvider = composableResourceProvider,
                repository = repository,
                businessType = selectedBusinessType.toBusinessType(),
                resourceProvider = resourceProvider,
                shouldShowDetailInfo = shouldShowDetailInfo,
            )
        },
        {
            // A fresh UnitTypeAndAddressInfoData is built from the listing each time this section
            // composes. The color and font sizes are fixed here rather than taken from the
            // providers.
            UnitTypeAndAddressInfo(
                unitTypeAndAddressInfoData =
                    UnitTypeAndAddressInfoData(
                        listing = ldpListing,
                    ),
                composableResourceProvider = composableResourceProvider,
                navigationProvider = navigationProvider,
                repository = repository,
                textColor = primaryTextColor(),
                textFontSize = FontSize.primary,
                detailFontSize = FontSize.secondary,
            )
        },
        {
            Description(
                description = ldpListing.description.fromHtml(),
            )
        },
        {
            // Only the first video URL is passed, so any further videos on the listing do not
            // appear in this section.
            VideoAndTour(
                virtualTourUrl = ldpListing.getVideoTourUrl(),
                videosUrl = ldpListing.getFirstVideoUrl(),
                navigationProvider = navigationProvider,
            )
        },
        {
            Map(
                listing = ldpListing,
                navigationProvider = navigationProvider,
                composableResourceProvider = composableResourceProvider,
            )
        },
        {
            AddressInfo(
                listing = ldpListing,
                navigationProvider = navigationProvider,
            )
        },
        {
            Characteristics(
                items = ldpListing.amenities,
            )
        },
        {
            // The listing id is passed along with the pricing infos and mortgage config.
            MortgageBanner(
                mortgageConfig = mortgageConfig,
                pricingInfos = ldpListing.pricingInfos,
                listingId = ldpListing.id,
            )
        },
        {
            // shouldShowEvaluateAdvertiserButton is used only by this section.
            AdvertiserInfo(
                listing = ldpListing,
                shouldShowEvaluateAdvertiserButton = shouldShowEvaluateAdvertiserButton,
                navigationProvider = navigationProvider,
            )
        },
        {
            LastUpdate(
                updatedAt = ldpListing.updatedAt,
            )
        },
        {
            composableResourceProvider.Footer(
                leadId = ldpListing.id,
            )
        },
    )
}
