package com.jalderex.madmetrics.model.consumers

/**
 * Where a result page lies: [limit] results per page, [offset] the page number, [size] the
 * listings on it and [total] the number of pages.
 */
data class Pagination(
    val limit: Int,
    val offset: Int,
    val size: Int,
    val total: Int?,
)
