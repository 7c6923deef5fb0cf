package com.brimeria.lead_lib.repository

import com.brimeria.lead_lib.entity.LeadParams

interface LeadRepository {
    /**
     * Suspends and returns Any, so callers get no typed result from submission.
     */
    suspend fun submitLead(leadParams: LeadParams): Any
    fun handleError(throwable: Throwable)
}
