package com.jalderex.core.domain.interactor.recommendations

import com.jalderex.core.data.datasource.cloud.PortalApi
import com.jalderex.core.domain.entity.recommendations.Ad
import com.jalderex.core.domain.entity.recommendations.RecommendationOptions
import com.jalderex.core.domain.ext.getPaginatedSearch
import com.jalderex.core.domain.interactor.glossary.GetLocalGlossaryInteractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Loads recommendations from the backend and emits them once: recommender name -> its ads, in the
 * backend's order. No ad is marked favourite here. A backend failure ends the flow with the error.
 */
class GetRecommendationsInteractor(
    private val glossaryInteractor: GetLocalGlossaryInteractor
) {
    fun execute(options: RecommendationOptions): Flow<Map<String, List<Ad>>> = flow {
        val glossary = glossaryInteractor.execute()
        val response = PortalApi.getRecommendations(options)
        emit(
            response.recommendations.associate { recommender ->
                recommender.name to recommender.listings.getPaginatedSearch(glossary).listings.map { Ad(it) }
            }
        )
    }.flowOn(Dispatchers.IO)
}
