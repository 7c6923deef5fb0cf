package com.brimeria.zap.views.listingcard.entity

/**
 * The advertiser shown on a card; [logoUrl] is empty when the account has no logo.
 */
data class AndroidViewsAccount(
    val id: String?,
    val name: String?,
    val logoUrl: String,
    val licenseNumber: String?,
    val createdDate: String?,
    val twoCrmId: String?,
)
