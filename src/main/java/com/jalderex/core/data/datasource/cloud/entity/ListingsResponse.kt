package com.jalderex.core.data.datasource.cloud.entity

import com.jalderex.core.domain.entity.listing.Account
import com.jalderex.core.domain.entity.listing.Campaign

/**
 * The backend's answer to a listings search, read with Gson. [search] holds the regular results;
 * [fixedTop], [superPremium] and [developments] are extra sections shown around them.
 * [seasonalCampaigns] are the campaigns the listings' campaignIds point to. [fullUriFragments] is
 * the search's URL path (e.g. "/venda/sp/sao-paulo/"), [page] the page number of these results,
 * and [account] the advertiser when the search was for one account's listings.
 */
data class ListingsResponse(
    val search: SearchResponse,
    val fixedTop: ListingsSectionResponse? = null,
    val superPremium: ListingsSectionResponse? = null,
    val developments: ListingsSectionResponse? = null,
    val seasonalCampaigns: List<Campaign>? = null,
    val fullUriFragments: String? = null,
    val page: Int? = null,
    val account: Account? = null,
)

data class ListingsSectionResponse(
    val search: SearchResponse? = null,
)

/**
 * [totalCount] is the number of listings the whole search found, over all pages.
 */
data class SearchResponse(
    val result: SearchResultResponse,
    val totalCount: Int? = null,
)

data class SearchResultResponse(
    val listings: List<ListingResultResponse>,
)
