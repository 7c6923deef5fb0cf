/*
 * Pairs a video URL with a principal flag that defaults to false.
 */
package com.brimeria.ldp.entity.listing

data class LDPVideo(
    val url: String,
    val isPrincipal: Boolean = false
)
