package com.brimeria.lead_lib.entity

/**
 * The steps of sending a lead: Idle (the form), Loading (sending), OnLeadSuccess (sent),
 * LoadingSimilar (after success; the screen then closes) and OnLeadError (the send failed; the
 * form shows again with the error).
 */
sealed class LeadState {
    object Idle : LeadState()

    object Loading : LeadState()

    object OnLeadSuccess : LeadState()

    object LoadingSimilar : LeadState()

    data class OnLeadError(val exception: Exception) : LeadState()
}
