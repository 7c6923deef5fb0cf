package com.jalderex.madmetrics.events.consumers.listing

import com.jalderex.madmetrics.model.common.PageCategory
import com.jalderex.madmetrics.model.consumers.ExpandedResultsOnPage
import com.jalderex.madmetrics.model.consumers.Filter
import com.jalderex.madmetrics.model.consumers.Pagination

/**
 * A result page was shown with [listingIds], and the expanded-results sections it had.
 */
data class RankingRenderedEvent(
    val pageCategory: PageCategory,
    val filter: Filter,
    val listingIds: List<String>,
    val pagination: Pagination,
    val expandedResultsOnPage: List<ExpandedResultsOnPage>?,
    val expandedResultsAvailableTypes: List<String>?,
    val expandedResultsTiersAvailableTypes: List<String>?,
    val expandedResultsTiersOnPage: List<ExpandedResultsOnPage>?,
)
