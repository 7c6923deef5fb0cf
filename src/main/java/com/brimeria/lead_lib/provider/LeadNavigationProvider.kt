/*
 * Contract for opening the terms and the policy, each given a Context.
 */
package com.brimeria.lead_lib.provider

import android.content.Context

interface LeadNavigationProvider {
    fun openTerms(context: Context)
    fun openPolicy(context: Context)
}
