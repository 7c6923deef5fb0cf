package com.jalderex.madmetrics.model.consumers

import com.jalderex.madmetrics.model.common.BusinessType

/**
 * The search filter a result page was built from.
 */
data class Filter(
    val businessType: BusinessType,
    val unitTypes: List<String> = emptyList(),
)
