/*
 * Converts the lead library's LeadParams into a single LeadSentEvent and passes it to the shared
 * Analytics.
 */
package com.project.vivareal.ldp.data

import com.brimeria.lead_lib.entity.LeadParams
import com.brimeria.lead_lib.repository.LeadAnalyticsRepository
import com.jalderex.madmetrics.events.consumers.lead.LeadSentEvent
import com.project.vivareal.analytics.Analytics

/**
 * Reports each lead sent.
 */
class LeadAnalyticsRepositoryImpl(private val analytics: Analytics) : LeadAnalyticsRepository {
    override fun trackLead(leadParams: LeadParams) = analytics.track(
        with(leadParams) {
            // The lead type, screen source and business type are reported by their enum names, and
            // a null subject stays null.
            LeadSentEvent(leadId, listingId, leadType.name, subject?.name, screenSource.name, businessType.name)
        }
    )
}
