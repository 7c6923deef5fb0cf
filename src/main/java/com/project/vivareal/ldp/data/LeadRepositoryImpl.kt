package com.project.vivareal.ldp.data

import com.brimeria.lead_lib.entity.LeadParams
import com.brimeria.lead_lib.repository.LeadRepository
import com.jalderex.core.data.datasource.cloud.PortalApi
import com.project.vivareal.core.common.ErrorHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Posts leads to the backend, which answers the new lead's id. The view model collects on its io
 * dispatcher, so the blocking call runs there.
 */
class LeadRepositoryImpl : LeadRepository {
    override suspend fun submitLead(leadParams: LeadParams): Flow<String> = flow { emit(PortalApi.submitLead(leadParams)) }

    override fun handleError(throwable: Throwable) = ErrorHandler.recordException(throwable)
}
