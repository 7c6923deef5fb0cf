/*
 * An advertiser account's phone numbers, each optional.
 */
package com.jalderex.core.domain.entity.listing

/**
 * Every number is text, null when absent.
 */
data class Phones(
    val alternative: String? = null,
    val lead: String? = null,
    val mobile: String? = null,
    val primary: String? = null,
)
