package com.project.vivareal.core.ext.analytics

import com.jalderex.madmetrics.events.consumers.listing.FavoriteClickedEvent
import com.project.vivareal.analytics.Analytics

/**
 * isFavorite is the state the click led to: true added the favourite, false removed it.
 */
fun Analytics.sendFavoriteClickedEvent(
    isFavorite: Boolean,
    listingId: String,
    businessType: String,
    originPage: String
) {
    sendEvent(
        FavoriteClickedEvent(
            isFavorite = isFavorite,
            listingId = listingId,
            businessType = businessType,
            originPage = originPage
        )
    )
}
