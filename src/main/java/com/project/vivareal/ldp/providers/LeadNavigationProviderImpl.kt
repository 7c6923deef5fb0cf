package com.project.vivareal.ldp.providers

import android.content.Context
import com.brimeria.lead_lib.provider.LeadNavigationProvider
import com.project.vivareal.core.ext.launchInCustomTab

/**
 * Opens the terms of use and the privacy policy the lead form links to.
 */
class LeadNavigationProviderImpl : LeadNavigationProvider {
    override fun openTerms(context: Context) = TERMS_URL.launchInCustomTab(context)

    override fun openPolicy(context: Context) = POLICY_URL.launchInCustomTab(context)

    private companion object {
        const val TERMS_URL = "https://policies.example/v3/terms.pdf"
        const val POLICY_URL = "https://policies.example/v4/privacy.html"
    }
}
