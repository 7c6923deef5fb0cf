package com.brimeria.lead_lib.repository

import com.brimeria.lead_lib.entity.LeadParams
import kotlinx.coroutines.flow.Flow

interface LeadRepository {
    /**
     * Emits the id of the created lead; an empty id means no lead was created.
     */
    suspend fun submitLead(leadParams: LeadParams): Flow<String>
    fun handleError(throwable: Throwable)
}
