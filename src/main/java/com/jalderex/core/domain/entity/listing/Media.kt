package com.jalderex.core.domain.entity.listing

/**
 * One photo or video of a listing. [type] is "IMAGE", "VIDEO" or "VIDEO_TOUR". An image [url] may
 * hold the {action}, {width} and {height} placeholders of the image server.
 */
data class Media(
    val status: String? = null,
    val type: String,
    val url: String,
)
