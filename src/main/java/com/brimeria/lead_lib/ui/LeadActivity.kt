/*
 * Hosts the lead form flow. onCreate reads intent extras written by createIntent: lead type,
 * screen source, an optional subject, business type, ids, a message and contact details. It seeds
 * the injected view model's form with the contact details, then composes the UI inside the
 * resource provider's renderContent. The view model's state flow decides which screen shows: the
 * editable form while idle or after an error, otherwise the loading screen. Form callbacks send
 * sends and edits back to the view model.
 */
package com.brimeria.lead_lib.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.brimeria.lead_lib.entity.LeadBusinessType
import com.brimeria.lead_lib.entity.LeadScreenSource
import com.brimeria.lead_lib.entity.LeadState
import com.brimeria.lead_lib.entity.LeadSubject
import com.brimeria.lead_lib.model.LeadType
import com.brimeria.lead_lib.provider.LeadComposableResourceProvider
import org.koin.android.ext.android.inject

/**
 * LeadActivity is an Android Activity that displays the LeadScreenContent composable,
 * wrapped by the content of an injected instance of LeadComposableResourceProvider.
 *
 * When the lead is sent successfully, the activity finishes with RESULT_OK.
 */
class LeadActivity : ComponentActivity() {
    /**
     * Koin's inject delegate is lazy, so the provider is resolved on first use inside setContent,
     * not at construction.
     */
    private val resourceProvider: LeadComposableResourceProvider by inject()

    /**
     * Resolved lazily on first access, which is the updateForm call after super.onCreate.
     */
    private val viewModel: LeadViewModel by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The class-typed getParcelableExtra overload exists from API 33 (TIRAMISU); older devices
        // fall back to the deprecated generic form. The same split repeats for each Parcelable
        // extra below.
        val leadTypeData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(LEAD_TYPE, LeadType::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<LeadType>(LEAD_TYPE)
        }

        val leadScreenSource = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(LEAD_SCREEN_SOURCE, LeadScreenSource::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<LeadScreenSource>(LEAD_SCREEN_SOURCE)
        }

        // createIntent omits this extra when the subject is null, so it reads back as null here
        // and is passed on as a nullable subject.
        val leadSubject = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(LEAD_SUBJECT, LeadSubject::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<LeadSubject>(LEAD_SUBJECT)
        }

        val leadBusinessType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(LEAD_BUSINESS_TYPE, LeadBusinessType::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<LeadBusinessType>(LEAD_BUSINESS_TYPE)
        }

        // Absent string extras come back as null; listingId, accountId and message are turned into
        // empty strings with orEmpty when passed to the screen.
        val listingId = intent.getStringExtra(LISTING_ID)
        val accountId = intent.getStringExtra(ACCOUNT_ID)
        val message = intent.getStringExtra(MESSAGE)
        val name = intent.getStringExtra(NAME)
        val email = intent.getStringExtra(EMAIL)
        val phoneNumber = intent.getStringExtra(PHONE_NUMBER)

        // Runs on every onCreate, so the intent's name, email and phone number are applied to the
        // form each time the activity is created, even when they are null.
        viewModel.updateForm(
            name = name,
            email = email,
            phoneNumber = phoneNumber
        )

        setContent {
            resourceProvider.renderContent {
                // If any of lead type, screen source or business type is missing, the chain of let
                // calls renders nothing inside the provider's content.
                leadTypeData?.let { leadType ->
                    leadScreenSource?.let { leadScreenSource ->
                        leadBusinessType?.let { leadBusinessType ->
                            val state = viewModel.state.collectAsState()
                            // Remembered so the flag survives recompositions of this branch.
                            // resetSnackbarErrorVisibility lets the screen dismiss the error.
                            val showError = remember { mutableStateOf(false) }
                            // Idle and OnLeadError both show the form. Every other state shows the
                            // loading screen.
                            when (state.value) {
                                is LeadState.Idle, is LeadState.OnLeadError -> {
                                    // Reassigned whenever this branch composes. For example,
                                    // OnLeadError gives true and Idle gives false, so the error
                                    // flag follows the current state until the screen clears it
                                    // through resetSnackbarErrorVisibility.
                                    showError.value = state.value is LeadState.OnLeadError
                                    // The form is read from and written back to viewModel.form
                                    // rather than held in composition state. onSendLead hands the
                                    // lead to the view model, whose state changes drive the when
                                    // above.
                                    LeadScreenContent(
                                        modifier = Modifier.fillMaxWidth(),
                                        leadForm = viewModel.form,
                                        leadType = leadType,
                                        screenSource = leadScreenSource,
                                        subject = leadSubject,
                                        businessType = leadBusinessType,
                                        listingId = listingId.orEmpty(),
                                        accountId = accountId.orEmpty(),
                                        message = message.orEmpty(),
                                        showError = showError.value,
                                        onBack = { finish() },
                                        onSendLead = { viewModel.sendLead(it) },
                                        saveLeadForm = { viewModel.form = it },
                                        resetSnackbarErrorVisibility = { showError.value = it }
                                    )
                                }
                                else -> {
                                    // The loading screen receives the State wrapper rather than
                                    // its current value, so it can read later updates. Its
                                    // setResult callback is the only place in this activity that
                                    // sets a result.
                                    LoadingScreenContent(
                                        state = state,
                                        setResult = {
                                            setResult(RESULT_OK)
                                            finish()
                                        }
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The keys are private, so code outside this class builds a matching intent only through
     * createIntent.
     */
    companion object {
        private const val LEAD_TYPE: String = "leadType"
        private const val LEAD_SCREEN_SOURCE: String = "leadScreenSource"
        private const val LEAD_SUBJECT: String = "leadSubject"
        private const val LEAD_BUSINESS_TYPE: String = "leadBusinessType"
        private const val LISTING_ID: String = "listingId"
        private const val ACCOUNT_ID: String = "accountId"
        private const val MESSAGE: String = "message"
        private const val NAME: String = "name"
        private const val EMAIL: String = "email"
        private const val PHONE_NUMBER: String = "phoneNumber"

        fun createIntent(
            context: Context,
            leadType: LeadType,
            screenSource: LeadScreenSource,
            subject: LeadSubject?,
            businessType: LeadBusinessType,
            listingId: String,
            accountId: String,
            message: String,
            name: String?,
            email: String?,
            phoneNumber: String?
        ): Intent = Intent(context, LeadActivity::class.java).apply {
            // The enums are Parcelable and (as enums) Serializable; the casts pick the Parcelable
            // overload, which is what getParcelableExtra reads back.
            putExtra(LEAD_TYPE, leadType as Parcelable)
            putExtra(LEAD_SCREEN_SOURCE, screenSource as Parcelable)
            // Skipping a null subject leaves the key absent, and getParcelableExtra then returns
            // null for it.
            if (subject != null) {
                putExtra(LEAD_SUBJECT, subject as Parcelable)
            }
            putExtra(LEAD_BUSINESS_TYPE, businessType as Parcelable)
            putExtra(LISTING_ID, listingId)
            putExtra(MESSAGE, message)
            putExtra(ACCOUNT_ID, accountId)
            // Null name, email or phone values are stored as null extras, and getStringExtra
            // returns them as null.
            putExtra(NAME, name)
            putExtra(EMAIL, email)
            putExtra(PHONE_NUMBER, phoneNumber)
        }
    }
}
