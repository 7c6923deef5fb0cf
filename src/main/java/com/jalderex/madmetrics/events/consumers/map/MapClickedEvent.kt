package com.jalderex.madmetrics.events.consumers.map

import com.jalderex.madmetrics.model.common.PageCategory
import com.jalderex.madmetrics.model.common.Screen
import com.jalderex.madmetrics.model.consumers.Action
import com.jalderex.madmetrics.model.consumers.MapSubject

/**
 * The user acted on a listing's map ([subject]).
 */
data class MapClickedEvent(
    val pageCategory: PageCategory,
    val screen: Screen,
    val listingId: String,
    val subject: MapSubject,
    val action: Action,
)
