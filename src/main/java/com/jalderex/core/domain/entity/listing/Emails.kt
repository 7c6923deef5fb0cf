/*
 * An advertiser account's email addresses, each optional.
 */
package com.jalderex.core.domain.entity.listing

/**
 * Every address is text, null when absent.
 */
data class Emails(
    val billing: String? = null,
    val primary: String? = null,
    val shipping: String? = null,
)
