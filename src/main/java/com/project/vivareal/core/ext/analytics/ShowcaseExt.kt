/*
 * Wraps a click on a recommended listing in a ShowcaseClickedEvent and hands it to Analytics,
 * which queues it for background delivery, so the function returns before the event is posted.
 */
package com.project.vivareal.core.ext.analytics

import com.jalderex.madmetrics.events.consumers.listing.ShowcaseClickedEvent
import com.project.vivareal.analytics.Analytics

/**
 * Sends the click on a recommended listing through [analytics]. Every value is sent as given.
 */
fun sendShowcaseClickedEvent(
    analytics: Analytics,
    recommenderType: String?,
    recommenderVersion: String?,
    fromPage: String,
    fromListingIds: List<String>?,
    selectListingId: String,
    listingPosition: Int,
    pageResults: Int,
    currentPage: Int,
    listingsCount: Int,
    pagesCount: Int?
) {
    // sendEvent runs on the single "analytics" thread and posts the event under the name
    // "ShowcaseClickedEvent". A failed post is only logged through ErrorHandler, so the caller
    // never sees the error.
    analytics.sendEvent(
        ShowcaseClickedEvent(
            recommenderType = recommenderType,
            recommenderVersion = recommenderVersion,
            fromPage = fromPage,
            fromListingIds = fromListingIds,
            selectListingId = selectListingId,
            listingPosition = listingPosition,
            pageResults = pageResults,
            currentPage = currentPage,
            listingsCount = listingsCount,
            pagesCount = pagesCount
        )
    )
}
