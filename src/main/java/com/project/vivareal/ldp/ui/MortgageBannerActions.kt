package com.project.vivareal.ldp.ui

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.jalderex.core.domain.entity.mortgage.MortgageRule
import com.project.vivareal.ldp.model.MortgageConfig

/**
 * The callback for when the banner of rule ruleId is fully visible: it reports the rendering
 * through the config.
 */
fun mortgageBannerVisible(mortgageConfig: MortgageConfig, ruleId: String): () -> Unit = {
    mortgageConfig.onMortgageBannerRendered(ruleId)
}

/**
 * The banner button's click handler: it opens the rule's url (its UTM values already filled) in
 * whatever app handles it, then reports the click of rule ruleId through the config.
 */
fun mortgageBannerClicked(
    mortgageRule: MortgageRule,
    context: Context,
    mortgageConfig: MortgageConfig,
    ruleId: String
): () -> Unit = {
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(mortgageRule.url)))
    mortgageConfig.onMortgageBannerClicked(ruleId)
}
