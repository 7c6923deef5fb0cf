package com.jalderex.core.domain.entity.listing

/**
 * One page of search results. [pages] is the page number the response holds, [total] the number
 * of listings the whole search found, and [account] the advertiser when the search was for one
 * account's listings.
 */
data class PaginatedSearch(
    val listings: List<Listing>,
    val fullUriFragments: String?,
    val pages: Int?,
    val total: Int,
    val account: Account?,
)
