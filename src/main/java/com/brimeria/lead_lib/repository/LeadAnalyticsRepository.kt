/*
 * Contract that records a lead's parameters for analytics tracking.
 */
package com.brimeria.lead_lib.repository

import com.brimeria.lead_lib.entity.LeadParams

interface LeadAnalyticsRepository {
    fun trackLead(leadParams: LeadParams)
}
