package com.jalderex.madmetrics.model.consumers

/**
 * What a lead panel asks the advertiser for.
 */
enum class LeadSubject {
    FULL_ADDRESS,
}
