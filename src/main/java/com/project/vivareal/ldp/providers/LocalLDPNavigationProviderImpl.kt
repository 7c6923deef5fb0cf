/*
 * Builds every LeadActivity intent in leadIntent and starts it in one of two ways. openLeadFlow
 * launches through the caller's result launcher, while openListingLeadFlow starts the Activity
 * directly, with no result. openLoginFlow also launches the sign-in through a launcher. Both
 * launcher paths go through launchIntent, which treats any launcher as one that takes an Intent.
 */
package com.project.vivareal.ldp.providers

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.brimeria.lead_lib.entity.LeadBusinessType
import com.brimeria.lead_lib.entity.LeadScreenSource
import com.brimeria.lead_lib.entity.LeadSubject
import com.brimeria.lead_lib.model.LeadType
import com.brimeria.lead_lib.ui.LeadActivity
import com.jalderex.core.domain.entity.listing.Listing
import com.project.daltanex.ldp.domain.mapper.ListingMapper
import com.project.daltanex.ldp.domain.model.ListingInfo
import com.project.vivareal.core.analytics.enums.LeadSubjectOption
import com.project.vivareal.ldp.MessageLeadFactory
import stubs.signin.SignInActivity

/**
 * Opens the app's lead form and sign-in. Flows given a launcher report their result through it.
 */
class LocalLDPNavigationProviderImpl : LocalLDPNavigationProvider {

    override fun openLeadFlow(
        context: Context,
        leadTypeOption: LeadType,
        message: String,
        name: String?,
        email: String?,
        phoneNumber: String?,
        activityResultLauncher: ActivityResultLauncher<*>,
        listingInfo: ListingInfo,
        screenSource: LeadScreenSource,
        subject: LeadSubject
    ) {
        activityResultLauncher.launchIntent(
            leadIntent(context, leadTypeOption, message, name, email, phoneNumber, listingInfo, screenSource, subject)
        )
    }

    /**
     * An e-mail contact about the listing, for callers that have no launcher.
     */
    override fun openListingLeadFlow(context: Context, listing: Listing) {
        // The business type is taken from the first price entry and falls back to "SALE" when
        // there are no entries. For example, a listing whose first entry is RENTAL yields a rental
        // lead.
        val listingInfo = with(ListingMapper) { listing.toListingInfo(listing.pricingInfos.firstOrNull()?.businessType ?: "SALE") }
        val message = MessageLeadFactory.generateLeadMessage(context, listingInfo.url, listingInfo.listingId, LeadSubjectOption.CONTACT)
        // Started without a launcher, so no result comes back to the caller.
        context.startActivity(
            leadIntent(context, LeadType.EMAIL, message, null, null, null, listingInfo, LeadScreenSource.LISTING_DETAIL_PAGE, LeadSubject.CONTACT)
        )
    }

    override fun openLoginFlow(context: Context, activityResultLauncher: ActivityResultLauncher<*>) {
        // The sign-in is a plain Intent for SignInActivity, launched for a result just like the
        // lead form.
        activityResultLauncher.launchIntent(Intent(context, SignInActivity::class.java))
    }

    /**
     * LeadBusinessType.valueOf throws IllegalArgumentException unless the listing info's business
     * type exactly matches one of its constant names, case included.
     */
    private fun leadIntent(
        context: Context,
        leadType: LeadType,
        message: String,
        name: String?,
        email: String?,
        phoneNumber: String?,
        listingInfo: ListingInfo,
        screenSource: LeadScreenSource,
        subject: LeadSubject,
    ): Intent = LeadActivity.createIntent(
        context = context,
        leadType = leadType,
        screenSource = screenSource,
        subject = subject,
        businessType = LeadBusinessType.valueOf(listingInfo.businessType),
        listingId = listingInfo.listingId,
        accountId = listingInfo.accountId,
        message = message,
        name = name,
        email = email,
        phoneNumber = phoneNumber,
    )

    // The launchers here are StartActivityForResult ones, which take an Intent.
    @Suppress("UNCHECKED_CAST")
    private fun ActivityResultLauncher<*>.launchIntent(intent: Intent) = (this as ActivityResultLauncher<Intent>).launch(intent)
}
