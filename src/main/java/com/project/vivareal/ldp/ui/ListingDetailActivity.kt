/*
 * Hosts the listing detail page for the listing id that createIntent puts in the intent. onCreate
 * connects a navigation provider to the activity-result launcher and, on a fresh start, asks
 * ListingDetailViewModel to load the listing. The composition then renders the view model's state:
 * a spinner while loading, an error screen whose retry reloads the same id, or the page content.
 * The content puts together the page's providers, repository and mortgage settings from Koin and
 * the cached remote config values. A flow that returns RESULT_OK through the launcher makes the
 * resource view model reload the favourite ids.
 */
package com.project.vivareal.ldp.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.google.gson.Gson
import com.jalderex.core.domain.entity.listing.Listing
import com.jalderex.core.domain.entity.mortgage.MortgageRule
import com.jalderex.madmetrics.events.consumers.mortgage.MortgageBannerClickedEvent
import com.jalderex.madmetrics.events.consumers.mortgage.MortgageBannerRenderedEvent
import com.project.daltanex.ldp.data.repository.LDPRepositoryImpl
import com.project.daltanex.ldp.domain.mapper.ListingMapper
import com.project.vivareal.analytics.Analytics
import com.project.vivareal.commons.ui.theme.Colors
import com.project.vivareal.ldp.model.MortgageConfig
import com.project.vivareal.ldp.providers.LDPComposableResourceProviderImpl
import com.project.vivareal.ldp.providers.LDPNavigationProviderImpl
import com.project.vivareal.ldp.providers.LDPResourceProviderImpl
import com.project.vivareal.ldp.viewmodel.LDPComposableResourceViewModel
import com.project.vivareal.ldp.viewmodel.ListingDetailViewModel
import com.project.vivareal.remoteconfig.common.RemoteConfigKeys
import com.project.vivareal.remoteconfig.provider.RemoteConfigProvider
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.compose.KoinAndroidContext
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The launcher: the listing detail page of the listing id in the intent, loaded from the backend.
 */
class ListingDetailActivity : ComponentActivity() {
    private val viewModel: ListingDetailViewModel by viewModel()
    private val resourceViewModel: LDPComposableResourceViewModel by viewModel()
    private val remoteConfigProvider: RemoteConfigProvider by inject()
    private val analytics: Analytics by inject()

    // The lead and sign-in flows return here; a sign-in can change the user's favourites.
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Only RESULT_OK triggers the reload; a cancelled flow leaves the favourites as they were.
        if (it.resultCode == RESULT_OK) resourceViewModel.loadFavoriteIds()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty id, and that id is still passed to load.
        val listingId = intent.getStringExtra(LISTING_ID).orEmpty()
        // Built again on every onCreate, rotation included, with its five dependencies taken from
        // Koin. It is given the launcher so the flows it starts report back to this activity.
        val navigationProvider = LDPNavigationProviderImpl(get(), get(), get(), get(), get())
        navigationProvider.registerResultLauncher(launcher)
        // After recreation the view model keeps its state, so the load is skipped; a first start
        // always begins at Loading.
        if (savedInstanceState == null) viewModel.load(listingId)

        setContent {
            // Lets the composables below resolve their dependencies from Koin.
            KoinAndroidContext {
                MaterialTheme(colors = Colors.materialColors()) {
                    Surface(modifier = Modifier.fillMaxSize()) {
                        val state by viewModel.state.collectAsState()
                        // Binding the state to current lets the Success branch smart-cast and read
                        // listing.
                        when (val current = state) {
                            ListingDetailState.Loading -> Box(contentAlignment = Alignment.Center) {
                                CircularProgressIndicator()
                            }
                            is ListingDetailState.Error -> LdpErrorScreen(retryClick = { viewModel.load(listingId) })
                            is ListingDetailState.Success -> ListingDetail(current.listing, navigationProvider)
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun ListingDetail(listing: Listing, navigationProvider: LDPNavigationProviderImpl) {
        // Keyed on listing, so the mapping and the business type are recomputed only when a new
        // listing arrives, not on every recomposition.
        val ldpListing = remember(listing) { with(ListingMapper) { listing.toLdpListing() } }
        val businessType = remember(listing) { viewModel.selectedBusinessType(listing) }
        // Read on every recomposition. The view model fetches the remote config before it
        // publishes Success, so the cached values are filled by the time this runs.
        val values = remoteConfigProvider.cachedValues()
        ListingDetailPageScreenContent(
            ldpListing = ldpListing,
            selectedBusinessType = businessType,
            repository = remember { LDPRepositoryImpl(get()) },
            navigationProvider = navigationProvider,
            composableResourceProvider = remember(listing) {
                // Takes the activity as its context, both forms of the listing, the business type,
                // the navigation provider, the launcher and the resource view model. Actions
                // started from the page can then return their results through launcher.
                LDPComposableResourceProviderImpl(
                    this, listing, ldpListing, businessType, navigationProvider, get(), launcher, resourceViewModel,
                )
            },
            resourceProvider = remember { LDPResourceProviderImpl(this) },
            mortgageConfig = MortgageConfig(
                shouldShowMortgageBanner = values.getBoolean(RemoteConfigKeys.MORTGAGE_BANNER_ENABLED),
                mortgageRules = remember(values) {
                    // Parses the rules JSON string into an array and then a list. It is remembered
                    // per values object, so the string is parsed again only when a different
                    // values instance is read.
                    Gson().fromJson(values.getString(RemoteConfigKeys.MORTGAGE_RULES), Array<MortgageRule>::class.java).toList()
                },
                onMortgageBannerClicked = { analytics.track(MortgageBannerClickedEvent(listing.id, it)) },
                onMortgageBannerRendered = { analytics.track(MortgageBannerRenderedEvent(listing.id, it)) },
            ),
            shouldShowEvaluateAdvertiserButton = false,
            shouldShowDetailInfo = true,
            shouldShowStreetView = values.getBoolean(RemoteConfigKeys.LDP_GALLERY_STREET_VIEW_ENABLED),
        )
    }

    companion object {
        /**
         * The extra key shared by createIntent and onCreate.
         */
        private const val LISTING_ID = "listingId"

        fun createIntent(context: Context, listingId: String): Intent =
            Intent(context, ListingDetailActivity::class.java).putExtra(LISTING_ID, listingId)
    }
}
