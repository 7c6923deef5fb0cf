/*
 * Thin wrappers on Analytics that build gallery, lead panel and map click events from their
 * arguments and hand each event to track, with no logic beyond renaming parameters.
 */
package com.project.vivareal.ldp.ext

import com.jalderex.madmetrics.events.consumers.lead.LeadPanelClickedEvent
import com.jalderex.madmetrics.events.consumers.listing.GalleryClickedEvent
import com.jalderex.madmetrics.events.consumers.map.MapClickedEvent
import com.jalderex.madmetrics.model.common.PageCategory
import com.jalderex.madmetrics.model.common.Screen
import com.jalderex.madmetrics.model.consumers.Action
import com.jalderex.madmetrics.model.consumers.GallerySubject
import com.jalderex.madmetrics.model.consumers.LeadSubject
import com.jalderex.madmetrics.model.consumers.MapSubject
import com.project.vivareal.analytics.Analytics

/**
 * Sends a gallery click. currentPhotoPosition becomes the event's position and photosCount its
 * totalImages, so callers pass the shown photo's index and the gallery size.
 */
fun Analytics.trackGalleryClicked(
    currentPhotoPosition: Int,
    photosCount: Int,
    listingId: String,
    action: Action,
    subject: GallerySubject,
    screen: Screen,
    pageCategory: PageCategory
) = track(
    GalleryClickedEvent(
        position = currentPhotoPosition,
        listingId = listingId,
        totalImages = photosCount,
        subject = subject,
        action = action,
        screen = screen,
        pageCategory = pageCategory
    )
)

/**
 * Sends a lead panel click, passing all five arguments straight into the event.
 */
fun Analytics.trackLeadPanelClicked(
    listingId: String,
    subject: LeadSubject,
    action: Action,
    screen: Screen,
    pageCategory: PageCategory
) = track(
    LeadPanelClickedEvent(
        pageCategory = pageCategory,
        screen = screen,
        listingId = listingId,
        subject = subject,
        action = action
    )
)

/**
 * Sends a map click. subject is non-null, so a null from the String map-subject helpers must be
 * handled before calling.
 */
fun Analytics.trackMapClicked(
    listingId: String,
    subject: MapSubject,
    screen: Screen,
    action: Action,
    pageCategory: PageCategory
) = track(
    event = MapClickedEvent(
        pageCategory = pageCategory,
        screen = screen,
        listingId = listingId,
        subject = subject,
        action = action
    )
)
