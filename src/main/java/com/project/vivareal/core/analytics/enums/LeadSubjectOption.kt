package com.project.vivareal.core.analytics.enums

/**
 * What a lead asks the advertiser about; it picks the message the lead is sent with.
 */
enum class LeadSubjectOption {
    CONTACT,
    FULL_ADDRESS_ON_MAP,
}
