package com.jalderex.madmetrics.events.consumers.listing

/**
 * A click on a shortcut button of the listing detail page. shortcut is the button's label (the
 * gallery tab it opens); streetViewEnabled tells whether street view was offered.
 */
data class ShortcutClickedEvent(
    val shortcut: String,
    val streetViewEnabled: Boolean,
)
