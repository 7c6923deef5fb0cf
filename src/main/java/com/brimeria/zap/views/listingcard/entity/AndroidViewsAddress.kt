package com.brimeria.zap.views.listingcard.entity

/**
 * The address shown on a card; [complement] is an extra line such as the building name.
 */
data class AndroidViewsAddress(
    val state: String?,
    val stateAcronym: String,
    val city: String?,
    val zone: String,
    val neighborhood: String,
    val street: String,
    val complement: String? = null,
)
