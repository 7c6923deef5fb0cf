/*
 * Carries the mortgage banner's visibility, its rules and its click and render callbacks.
 */
package com.project.vivareal.ldp.model

data class MortgageConfig(
    val shouldShowMortgageBanner: Boolean,
    val mortgageRules: List<*>?,
    val onMortgageBannerClicked: (String) -> Unit,
    val onMortgageBannerRendered: (String) -> Unit,
)
