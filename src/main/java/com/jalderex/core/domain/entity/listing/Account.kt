package com.jalderex.core.domain.entity.listing

/**
 * The advertiser's account. [config] holds the account's settings as key/value text.
 */
data class Account(
    val id: String? = null,
    val name: String? = null,
    val logoUrl: String? = null,
    val licenseNumber: String? = null,
    val phones: Phones? = null,
    val emails: Emails? = null,
    val createdDate: String? = null,
    val showAddress: Boolean? = null,
    val websiteUrl: String? = null,
    val legacyDaltanexId: Long? = null,
    val legacyZapId: Long? = null,
    val config: Map<String, String>? = null,
)
