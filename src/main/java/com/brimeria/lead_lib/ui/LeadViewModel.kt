package com.brimeria.lead_lib.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.brimeria.lead_lib.common.CoroutineDispatcherProvider
import com.brimeria.lead_lib.entity.LeadParams
import com.brimeria.lead_lib.entity.LeadState
import com.brimeria.lead_lib.model.LeadForm
import com.brimeria.lead_lib.repository.LeadAnalyticsRepository
import com.brimeria.lead_lib.repository.LeadRepository

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class LeadViewModel(
        private val repository: LeadRepository,
        private val analytics: LeadAnalyticsRepository,
        private val coroutineDispatchers: CoroutineDispatcherProvider,
        ) : ViewModel() {

    private val mutableState = MutableStateFlow<LeadState>(LeadState.Idle)
    val state: StateFlow<LeadState> = mutableState.asStateFlow()

    var form = LeadForm()

    fun updateForm(name: String?, email: String?, phoneNumber: String?) {
        // Null inputs become empty strings, and all three fields are replaced together.
        form = form.copy(name = name.orEmpty(), phoneNumber = phoneNumber.orEmpty(), email = email.orEmpty())
    }

    fun sendLead(leadParams: LeadParams) {
        // State is written from the io dispatcher; StateFlow accepts values from any thread.
        viewModelScope.launch(coroutineDispatchers.io) {
            mutableState.value = LeadState.Loading
            try {
                // Every emission is handled; an empty id counts as a missing lead ID.
                repository.submitLead(leadParams).collect { leadId ->
                    if (leadId.isEmpty()) {
                        reportLeadError()
                    } else {
                        mutableState.value = LeadState.OnLeadSuccess
                        // The returned id goes into the first LeadParams property before
                        // tracking.
                        trackLead(params = leadParams.copy(leadId))
                        // Hold the success state briefly before moving on
                        delay(2000)
                        // LoadingSimilar is reached only after the success state has shown for
                        // 2000 ms.
                        mutableState.value = LeadState.LoadingSimilar
                    }
                }
            } catch (e: CancellationException) {
                // The screen was left (the scope was cancelled): that is no failed send.
                throw e
            } catch (e: Exception) {
                // Any other thrown exception ends in the same error state as an empty id.
                reportLeadError()
            }
        }
    }

    /**
     * The repository gets a fresh exception carrying only the message.
     */
    private fun reportLeadError() = Exception("Lead ID not found").let {
        mutableState.value = LeadState.OnLeadError(it)
        repository.handleError(Exception(it.message))
    }

    private fun trackLead(params: LeadParams) {
        analytics.trackLead(params)
    }

}
