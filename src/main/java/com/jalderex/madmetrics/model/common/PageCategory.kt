package com.jalderex.madmetrics.model.common

/**
 * The kind of page an analytics event happened on.
 */
enum class PageCategory {
    RESULT_PAGE,
    LISTING_DETAIL_PAGE,
    DEVELOPMENT_DETAIL_PAGE,
}
