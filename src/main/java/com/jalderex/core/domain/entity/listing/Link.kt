package com.jalderex.core.domain.entity.listing

/**
 * The listing's page; [href] is a path relative to the site.
 */
data class Link(
    val href: String? = null,
    val name: String? = null,
    val rel: String? = null,
)
