/*
 * Pairs a list of recommenders with a list of ads.
 */
package com.project.vivareal.ldp.model

data class RecommendersInfo(
    val recommenders: List<*>,
    val ads: List<*>
)
