package com.project.vivareal.ldp.ui

import com.jalderex.madmetrics.events.consumers.listing.ShortcutClickedEvent
import com.project.vivareal.analytics.Analytics

/**
 * Sends the click on the shortcut button whose label is shortcut.
 */
fun Analytics.trackShortcutClick(shortcut: String, shouldShowStreetView: Boolean) = track(
    ShortcutClickedEvent(
        shortcut = shortcut,
        streetViewEnabled = shouldShowStreetView,
    )
)
