package com.project.vivareal.ldp.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalderex.core.data.datasource.cloud.PortalApi
import com.jalderex.core.domain.entity.listing.Listing
import com.jalderex.core.domain.ext.getPaginatedSearch
import com.jalderex.core.domain.interactor.filters.LoadFilterParamsInteractor
import com.jalderex.core.domain.interactor.glossary.GetLocalGlossaryInteractor
import com.project.vivareal.analytics.Analytics
import com.project.vivareal.core.common.ErrorHandler
import com.project.vivareal.core.mappers.toRenderedEvent
import com.project.vivareal.ldp.ui.ListingDetailState
import com.project.vivareal.remoteconfig.provider.RemoteConfigProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Loads the listing the detail page shows, with the remote config it needs, and reports the
 * listing as rendered once it has loaded.
 */
class ListingDetailViewModel(
    private val glossaryInteractor: GetLocalGlossaryInteractor,
    private val remoteConfigProvider: RemoteConfigProvider,
    private val analytics: Analytics,
    private val loadFilterParamsInteractor: LoadFilterParamsInteractor,
) : ViewModel() {

    private val mutableState = MutableStateFlow<ListingDetailState>(ListingDetailState.Loading)
    val state: StateFlow<ListingDetailState> = mutableState.asStateFlow()

    /**
     * An unknown id, a backend that is down or a response without the listing ends in Error.
     */
    fun load(listingId: String) {
        mutableState.value = ListingDetailState.Loading
        viewModelScope.launch {
            mutableState.value = try {
                remoteConfigProvider.fetch()
                val listing = withContext(Dispatchers.IO) {
                    PortalApi.getListing(listingId).getPaginatedSearch(glossaryInteractor.execute()).listings.first()
                }
                analytics.track(listing.toRenderedEvent(selectedBusinessType(listing)))
                ListingDetailState.Success(listing)
            } catch (e: Exception) {
                ErrorHandler.recordException(e)
                ListingDetailState.Error(e.message)
            }
        }
    }

    /**
     * The business type of the saved search when the listing has it, else the listing's first.
     */
    fun selectedBusinessType(listing: Listing): String {
        val businessTypes = listing.pricingInfos.map { it.businessType }
        return loadFilterParamsInteractor.execute()?.businessType?.takeIf { it in businessTypes }
            ?: businessTypes.firstOrNull() ?: "SALE"
    }
}
