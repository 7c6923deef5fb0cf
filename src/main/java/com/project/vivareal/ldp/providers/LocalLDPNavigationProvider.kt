/*
 * Declares the navigation this module expects from elsewhere. It covers opening a lead flow,
 * either from a prepared ListingInfo with a message and contact details or from a raw Listing, and
 * opening login. The flows that report back take an ActivityResultLauncher from the caller.
 */
package com.project.vivareal.ldp.providers

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import com.jalderex.core.domain.entity.listing.Listing
import com.brimeria.lead_lib.entity.LeadScreenSource
import com.brimeria.lead_lib.entity.LeadSubject
import com.brimeria.lead_lib.model.LeadType
import com.project.daltanex.ldp.domain.model.ListingInfo

interface LocalLDPNavigationProvider {
    fun openLeadFlow(
        context: Context,
        leadTypeOption: LeadType,
        message: String,
        name: String? = null,
        email: String? = null,
        phoneNumber: String? = null,
        activityResultLauncher: ActivityResultLauncher<*>,
        listingInfo: ListingInfo,
        screenSource: LeadScreenSource,
        subject: LeadSubject
    )

    fun openListingLeadFlow(
        context: Context,
        listing: Listing
    )

    fun openLoginFlow(
        context: Context,
        activityResultLauncher: ActivityResultLauncher<*>
    )
}
