package com.jalderex.madmetrics.events.consumers.listing

import com.jalderex.madmetrics.model.common.PageCategory
import com.jalderex.madmetrics.model.consumers.Action
import com.jalderex.madmetrics.model.consumers.Filter
import com.jalderex.madmetrics.model.consumers.Pagination

/**
 * A click on a listing of a result page, at [listingPosition] of the page. The expanded-result
 * fields are set when the listing came from an expanded-results section.
 */
data class RankingClickedEvent(
    val pageCategory: PageCategory,
    val filter: Filter,
    val listingId: String,
    val action: Action,
    val listingPosition: Int,
    val pagination: Pagination,
    val expandedResultType: String?,
    val expandedResultTierType: String?,
    val expandedResultPosition: Int?,
)
