package com.jalderex.madmetrics.events.consumers.listing

import com.jalderex.madmetrics.model.common.PageCategory
import com.jalderex.madmetrics.model.common.Screen
import com.jalderex.madmetrics.model.consumers.Action
import com.jalderex.madmetrics.model.consumers.GallerySubject

/**
 * A gallery interaction. A result-page gallery reports the photo as [pageNumber] of [photoTotal];
 * the listing page reports it as [position] of [totalImages]. The pair not given stays null.
 */
data class GalleryClickedEvent(
    val listingId: String,
    val subject: GallerySubject,
    val action: Action,
    val screen: Screen,
    val pageCategory: PageCategory,
    val position: Int? = null,
    val totalImages: Int? = null,
    val pageNumber: Int? = null,
    val photoTotal: Int? = null,
)
