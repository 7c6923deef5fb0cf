package com.project.vivareal.ldp

import android.content.Context
import com.daltanex.project.ldp.R
import com.project.vivareal.core.analytics.enums.LeadSubjectOption

/**
 * Builds the message a lead is sent with, in the user's words.
 */
object MessageLeadFactory {

    /**
     * [web] is the listing's page and [tealiumId] its id; both go into the message.
     */
    fun generateLeadMessage(
        context: Context,
        web: String,
        tealiumId: String,
        subject: LeadSubjectOption
    ): String = when (subject) {
        LeadSubjectOption.CONTACT ->
            context.getString(R.string.lead_message_contact, tealiumId, web)
        LeadSubjectOption.FULL_ADDRESS_ON_MAP ->
            context.getString(R.string.lead_message_full_address, tealiumId, web)
    }
}
