/*
 * Analytics extensions that build metrics events for the results page and pass each one to
 * `sendEvent`. Every event is tagged `PageCategory.RESULT_PAGE`. The gallery event has a fixed
 * subject, action and screen, and only the photo position, photo count and listing vary. The
 * ranking clicked and rendered events both pack paging numbers into `Pagination` the same way:
 * page size as `limit`, current page as `offset`, listing count as `size`, and page count as
 * `total`.
 */
package com.project.vivareal.core.ext.analytics

import com.jalderex.madmetrics.events.consumers.listing.GalleryClickedEvent
import com.jalderex.madmetrics.events.consumers.listing.RankingClickedEvent
import com.jalderex.madmetrics.events.consumers.listing.RankingRenderedEvent
import com.jalderex.madmetrics.model.common.PageCategory
import com.jalderex.madmetrics.model.common.Screen
import com.jalderex.madmetrics.model.consumers.Action
import com.jalderex.madmetrics.model.consumers.ExpandedResultsOnPage
import com.jalderex.madmetrics.model.consumers.Filter
import com.jalderex.madmetrics.model.consumers.GallerySubject
import com.jalderex.madmetrics.model.consumers.Pagination
import com.project.vivareal.analytics.Analytics

/**
 * Records a photo swipe in the hero gallery, where `currentPage` is the photo position being
 * shown.
 */
fun Analytics.sendGalleryClickedEvent(
    currentPage: Int,
    totalPhotos: Int,
    listingId: String
) {
    sendEvent(GalleryClickedEvent(
        pageNumber = currentPage,
        listingId = listingId,
        photoTotal = totalPhotos,
        subject = GallerySubject.PHOTO,
        action = Action.SWIPE,
        screen = Screen.HERO_GALLERY,
        pageCategory = PageCategory.RESULT_PAGE
    ))
}

/**
 * Records a tap on a listing to see its details. `pagesCount` defaults to 0 and may be null, and
 * is forwarded as the pagination total.
 */
fun Analytics.sendRankingClicked(
    listingId: String,
    filter: Filter,
    listingPosition: Int,
    pageResults: Int,
    currentPage: Int,
    listingsCount: Int,
    pagesCount: Int? = 0,
    expandedResultTierType: String? = null
) {
    // `offset` receives the page number itself, not an item offset, so page 3 with 20 results per
    // page is sent as offset 3.
    val pagination = Pagination(
        limit = pageResults,
        offset = currentPage,
        size = listingsCount,
        total = pagesCount
    )

    // The arguments are positional, so their order must match the event constructor. The tier type
    // sits in the eighth slot, between the two nulls.
    sendEvent(
        RankingClickedEvent(
            PageCategory.RESULT_PAGE,
            filter,
            listingId,
            Action.SEE_DETAILS,
            listingPosition,
            pagination,
            null,
            expandedResultTierType,
            null
        )
    )
}

/**
 * Records that a page of ranked listings was shown. Unlike the click event, `pagesCount` is
 * required and non-null here.
 */
fun Analytics.sendRankingRenderedEvent(
    pageResults: Int,
    pagesCount: Int,
    currentPage: Int,
    listingsCount: Int,
    listingsIds: List<String>,
    filter: Filter,
    expandedResultsOnPage: List<ExpandedResultsOnPage>? = null,
    expandedResultsAvailableTypes: List<String>? = null,
    expandedResultsTiersOnPage: List<ExpandedResultsOnPage>? = null,
    expandedResultsTiersAvailableTypes: List<String>? = null
) {
    val pagination = Pagination(
        limit = pageResults,
        offset = currentPage,
        size = listingsCount,
        total = pagesCount
    )

    // When `listingsCount` is 0, the listing ids are sent as an empty list whatever `listingsIds`
    // holds.
    sendEvent(
        RankingRenderedEvent(
            pageCategory = PageCategory.RESULT_PAGE,
            filter = filter,
            listingIds = if (listingsCount == 0) emptyList() else listingsIds,
            pagination = pagination,
            expandedResultsOnPage = expandedResultsOnPage,
            expandedResultsAvailableTypes = expandedResultsAvailableTypes,
            expandedResultsTiersAvailableTypes = expandedResultsTiersAvailableTypes,
            expandedResultsTiersOnPage = expandedResultsTiersOnPage
        )
    )
}
