/*
 * A ViewModel for the listing detail screen that exposes favourite listing IDs and recommendation
 * carousels as StateFlows, reads the glossary, business type and a remote-config flag, sends
 * gallery, map, showcase and favourite events to analytics, and adds or removes favourites.
 * Recommendations depend on favourites: loadRecommendations first refreshes the favourite IDs,
 * then marks each recommended ad by whether its listing code is among them. Both flows start empty
 * and are filled only by coroutines launched in viewModelScope, so the UI should observe the flows
 * rather than rely on return values.
 */
package com.project.vivareal.ldp.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalderex.core.domain.entity.glossary.Glossary
import com.jalderex.core.domain.entity.recommendations.RecommendationOptions
import com.jalderex.core.domain.interactor.common.GetCUIDInteractor
import com.jalderex.core.domain.interactor.favorite.DeleteFavoriteInteractor
import com.jalderex.core.domain.interactor.favorite.FavoriteInteractor
import com.jalderex.core.domain.interactor.favorite.FavoriteInterestInteractor
import com.jalderex.core.domain.interactor.filters.LoadFilterParamsInteractor
import com.jalderex.core.domain.interactor.glossary.GetLocalGlossaryInteractor
import com.jalderex.core.domain.interactor.recommendations.GetRecommendationsInteractor
import com.jalderex.madmetrics.model.common.PageCategory
import com.jalderex.madmetrics.model.common.Screen
import com.jalderex.madmetrics.model.consumers.Action
import com.jalderex.madmetrics.model.consumers.GallerySubject
import com.jalderex.madmetrics.model.consumers.MapSubject
import com.jalderex.rentalsscheduler.domain.UserPreferencesRepository
import com.project.vivareal.analytics.Analytics
import com.project.vivareal.core.common.ErrorHandler
import com.project.vivareal.core.ext.analytics.sendFavoriteClickedEvent
import com.project.vivareal.core.ext.analytics.sendShowcaseClickedEvent as trackShowcaseClicked
import com.project.vivareal.ldp.ext.trackGalleryClicked
import com.project.vivareal.ldp.ext.trackMapClicked
import com.project.vivareal.ldp.model.RecommendersInfo
import com.project.vivareal.remoteconfig.common.RemoteConfigKeys
import com.project.vivareal.remoteconfig.provider.RemoteConfigProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class LDPComposableResourceViewModel(
    private val loadFilterParamsInteractor: LoadFilterParamsInteractor,
    private val getCUIDInteractor: GetCUIDInteractor,
    private val getRecommendationsInteractor: GetRecommendationsInteractor,
    private val favoriteInterestInteractor: FavoriteInterestInteractor,
    private val glossaryInteractor: GetLocalGlossaryInteractor,
    private val userPreferencesRepository: UserPreferencesRepository,
    private val favoriteInteractor: FavoriteInteractor,
    private val deleteFavoriteInteractor: DeleteFavoriteInteractor,
    private val analyticsProvider: Analytics,
    private val remoteConfig: RemoteConfigProvider,
): ViewModel() {

    /**
     * Starts as two empty lists, the recommender keys and their ad lists, kept at matching
     * indexes. Once the keys list is non-empty, loadRecommendations does nothing.
     */
    private val _recommendersInfo = MutableStateFlow(RecommendersInfo(emptyList<Any>(), emptyList<Any>()))
    val recommendersInfo: StateFlow<RecommendersInfo> = _recommendersInfo.asStateFlow()

    /**
     * Holds the listing IDs from the latest refresh. It stays empty until the first refresh
     * finishes, and a failed refresh sets it back to empty.
     */
    private val _favoriteIds = MutableStateFlow<List<String>>(emptyList())
    val favoriteIds: StateFlow<List<String>> = _favoriteIds.asStateFlow()

    fun getGlossary(): Glossary = glossaryInteractor.execute()

    fun getBusinessType(): String {
        // Falls back to "SALE" when the interactor returns null or its result has no businessType.
        return loadFilterParamsInteractor.execute()?.businessType ?: "SALE"
    }

    fun trackMapTabSwitch(listingId: String, subject: MapSubject) {
        analyticsProvider.trackMapClicked(
            listingId = listingId,
            subject = subject,
            screen = Screen.GRID_GALLERY,
            action = Action.TAB_SWITCH,
            pageCategory = PageCategory.LISTING_DETAIL_PAGE
        )
    }

    fun trackGalleryPhotoSwipe(
        currentPhotoPosition: Int,
        listingId: String,
        photosCount: Int,
        action: Action,
        subject: GallerySubject,
        screen: Screen
    ) {
        analyticsProvider.trackGalleryClicked(
            currentPhotoPosition = currentPhotoPosition,
            photosCount = photosCount,
            listingId = listingId,
            action = action,
            subject = subject,
            screen = screen,
            pageCategory = PageCategory.LISTING_DETAIL_PAGE
        )
    }

    fun isStreetViewEnabled(): Boolean {
        // Reads the cached remote-config values, so no fetch happens here.
        return remoteConfig.cachedValues()[RemoteConfigKeys.LDP_GALLERY_STREET_VIEW_ENABLED]
    }

    /**
     * Returns the value held before the launched refresh runs, so the first call always gives an
     * empty list. Fresh IDs arrive later through favoriteIds.
     */
    fun loadFavoriteIds(): List<String> {
        viewModelScope.launch { refreshFavoriteIds() }
        return _favoriteIds.value
    }

    /**
     * Never throws: a failure is recorded and an empty list is published and returned. This means
     * one failed fetch clears the IDs held before.
     */
    private suspend fun refreshFavoriteIds(): List<String> {
        val ids = try {
            favoriteInterestInteractor.execute().items.map { it.listing.id }
        } catch (e: Exception) {
            ErrorHandler.recordException(e)
            emptyList()
        }
        _favoriteIds.value = ids
        return ids
    }

    fun loadRecommendations(listingId: String) {
        val options = RecommendationOptions.Builder()
            .withIdentifier(getCUIDInteractor.execute())
            .withSlots(1)
            .withQuantity(15)
            .withSource("DETAIL")
            .withListing(listingId)
            .build()

        // The options are built on every call, but the load stops here once recommenders are held.
        // An empty result or a failure leaves the keys empty, so a later call tries again. Two
        // calls made before the first result arrives both go on to launch.
        if (_recommendersInfo.value.recommenders.isNotEmpty()) return

        // The recommendations wait for a fresh load of the favourite IDs (loadFavoriteIds() would
        // return the IDs held before that load finishes).
        viewModelScope.launch {
            // The favourite IDs are awaited here so the isFavorite flags below match the current
            // favourites.
            val favoriteIds = refreshFavoriteIds()
            // Each emission replaces the whole state. An error from the interactor's flow or from
            // this mapping is recorded by catch, and that ends the collection.
            getRecommendationsInteractor.execute(options).map { recommendations ->
                val recommendersWithAds = recommendations.mapValues { entry ->
                    entry.value.map { ad ->
                        val isFavorite = ad.listing.listingCode in favoriteIds
                        // Matches each ad's listingCode against the IDs. For example, with
                        // favourites ["a1"], an ad with listingCode "a1" gets isFavorite = true
                        // and every other ad gets false.
                        ad.copy(isFavorite = isFavorite)
                    }
                }

                _recommendersInfo.emit(
                    RecommendersInfo(
                        recommendersWithAds.keys.toList(),
                        recommendersWithAds.values.toList()
                    )
                )
            }.catch {
                ErrorHandler.recordException(it)
            }.collect()
        }
    }

    fun sendShowcaseClickedEvent(
        recommenderType: String?,
        recommenderVersion: String?,
        fromListingIds: List<String>?,
        listingId: String,
        listingPosition: Int,
        pageResults: Int,
        currentPage: Int,
        listingsCount: Int,
        pagesCount: Int?,
    ) {
        // The page is always sent as "propertyDetailScreen", whatever screen calls this.
        trackShowcaseClicked(
            analytics = analyticsProvider,
            recommenderType = recommenderType,
            recommenderVersion = recommenderVersion,
            fromPage = "propertyDetailScreen",
            fromListingIds = fromListingIds,
            selectListingId = listingId,
            listingPosition = listingPosition,
            pageResults = pageResults,
            currentPage = currentPage,
            listingsCount = listingsCount,
            pagesCount = pagesCount
        )
    }

    /**
     * isFavorite is the state the user asks for, so false means remove. setState reports the
     * resulting state: the requested one on success, the opposite one if an exception is thrown. A
     * logged-out user only gets openLoginFlow and setState is never called.
     */
    fun toggleFavorite(
        listingId: String,
        isFavorite: Boolean,
        setState: (Boolean) -> Unit,
        openLoginFlow: () -> Unit
    ) {
        viewModelScope.launch {
            if (!userPreferencesRepository.isLogged) {
                openLoginFlow()
            } else if (!isFavorite) {
                try {
                    deleteFavoriteInteractor.execute(listingId)
                    analyticsProvider.sendFavoriteClickedEvent(
                        isFavorite = false,
                        listingId = listingId,
                        businessType = getBusinessType(),
                        originPage = "propertyDetailScreen"
                    )
                    setState(false)
                } catch (e: Exception) {
                    // This catch also covers the analytics call, so an exception there reports
                    // true even though the delete already finished.
                    setState(true)
                }

            } else {
                try {
                    favoriteInteractor.execute(listingId)
                    analyticsProvider.sendFavoriteClickedEvent(
                        isFavorite = true,
                        listingId = listingId,
                        businessType = getBusinessType(),
                        originPage = "propertyDetailScreen"
                    )
                    setState(true)
                } catch (e: Exception) {
                    // For example, a request to favourite where favoriteInteractor throws ends
                    // with setState(false), so the UI shows the listing as not favourited.
                    setState(false)
                }
            }
        }
    }
}
