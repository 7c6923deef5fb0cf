package com.jalderex.core.domain.interactor.listing.ext

import com.jalderex.core.data.datasource.cloud.entity.ListingsResponse
import com.jalderex.core.domain.entity.listing.Campaign

/**
 * The campaigns by id, for looking up the campaign ids of each listing.
 */
fun List<Campaign>.toCampaignMap(): Map<String, Campaign> = associateBy { it.id }

/**
 * The number of listings the whole search found; when the backend does not say, the number of
 * regular results in this response.
 */
fun ListingsResponse.totalCount(): Int = search.totalCount ?: search.result.listings.size
