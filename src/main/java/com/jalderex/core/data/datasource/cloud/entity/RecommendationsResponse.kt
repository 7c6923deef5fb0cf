package com.jalderex.core.data.datasource.cloud.entity

/**
 * The backend's recommendations, one entry per recommender, in the order it ranks them.
 */
data class RecommendationsResponse(
    val recommendations: List<RecommenderResponse>,
)

/**
 * One recommender: its name (the recommender type) and the listings it recommends, shaped like a
 * search result.
 */
data class RecommenderResponse(
    val name: String,
    val listings: ListingsResponse,
)
