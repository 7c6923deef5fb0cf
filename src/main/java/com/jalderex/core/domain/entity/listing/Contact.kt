package com.jalderex.core.domain.entity.listing

/**
 * How to reach the advertiser of one listing. The lists are empty when the backend sends none.
 */
data class Contact(
    val chat: String? = null,
    val emails: List<String> = emptyList(),
    val phones: List<String> = emptyList(),
)
