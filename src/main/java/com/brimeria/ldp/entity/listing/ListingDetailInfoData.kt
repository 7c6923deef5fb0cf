/*
 * Holds one title and value pair of listing detail text.
 */
package com.brimeria.ldp.entity.listing

data class ListingDetailInfoData(
    val title: String,
    val value: String
)
