package com.jalderex.madmetrics.events.consumers.lead

import com.jalderex.madmetrics.model.common.PageCategory
import com.jalderex.madmetrics.model.common.Screen
import com.jalderex.madmetrics.model.consumers.Action
import com.jalderex.madmetrics.model.consumers.LeadSubject

/**
 * The user opened a lead panel asking the advertiser for [subject].
 */
data class LeadPanelClickedEvent(
    val pageCategory: PageCategory,
    val screen: Screen,
    val listingId: String,
    val subject: LeadSubject,
    val action: Action,
)
