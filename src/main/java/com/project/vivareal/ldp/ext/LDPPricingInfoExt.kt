/*
 * Finds the first mortgage rule whose range contains the price and returns a copy with the UTM
 * placeholders in its URL filled.
 */
package com.project.vivareal.ldp.ext

import com.jalderex.core.domain.entity.mortgage.MortgageRule
import com.brimeria.ldp.entity.listing.LDPPricingInfo
import com.project.vivareal.commons.ext.toDoubleValue

fun LDPPricingInfo.findMortgageRule(
    listingId: String,
    mortgageRules: List<MortgageRule>
): MortgageRule? {
    val estimatedPriceValue = price.toDoubleValue()
    var selectRule: MortgageRule? = null

    mortgageRules.forEach { mortgageRule ->
        val minValue = mortgageRule.minValue.toDoubleValue()
        // A rule with no maxValue is open-ended. For example, min 100000 and price 300000 give max
        // 300000 and a match, while price 50000 gives max 100000 and no match.
        val maxValue = mortgageRule.maxValue?.toDouble()
            ?: estimatedPriceValue.takeIf {
                minValue < it
            } ?: minValue
        if (minValue <= estimatedPriceValue && estimatedPriceValue <= maxValue &&
            selectRule == null
        ) {
            selectRule = mortgageRule
        }
    }

    val rule = selectRule
    return if (rule != null) {
        rule.copy(
            url = rule.url.applyUtmParams(
                "app_android",
                "example_app",
                listingId
            )
        )
    } else {
        rule
    }
}
