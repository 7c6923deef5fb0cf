/*
 * Shows a contact form that collects a name, email and phone number for a lead and sends it once
 * all three are filled and valid. The form text starts from leadForm and is kept, with one
 * validity flag per field, in remembered state. LeadContent edits that state through its
 * callbacks. The send button only raises sendPressed, which also switches on validation in
 * LeadContent. A check after the layout then saves the form through saveLeadForm and hands a
 * LeadParams to onSendLead. Koin supplies the navigation provider for the terms and policy links
 * and the resource provider that draws the error icon.
 */
package com.brimeria.lead_lib.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.brimeria.lead_lib.R
import com.brimeria.lead_lib.entity.LeadBusinessType
import com.brimeria.lead_lib.entity.LeadParams
import com.brimeria.lead_lib.entity.LeadScreenSource
import com.brimeria.lead_lib.entity.LeadSubject
import com.brimeria.lead_lib.ext.hasValue
import com.brimeria.lead_lib.ext.isTrue
import com.brimeria.lead_lib.model.LeadForm
import com.brimeria.lead_lib.model.LeadType
import com.brimeria.lead_lib.provider.LeadComposableResourceProvider
import com.brimeria.lead_lib.provider.LeadNavigationProvider
import com.brimeria.lead_lib.ui.space.SpaceSize
import org.koin.androidx.compose.get

/**
 * leadForm is read only inside remember blocks without keys, so a new leadForm passed on a later
 * recomposition does not reset the fields.
 */
@Composable
fun LeadScreenContent(
    modifier: Modifier = Modifier,
    leadForm: LeadForm,
    leadType: LeadType,
    screenSource: LeadScreenSource,
    subject: LeadSubject? = null,
    businessType: LeadBusinessType,
    listingId: String,
    accountId: String,
    message: String,
    showError: Boolean,
    onBack: () -> Unit = {},
    onSendLead: (leadParams: LeadParams) -> Unit,
    saveLeadForm: (leadForm: LeadForm) -> Unit,
    resetSnackbarErrorVisibility: (Boolean) -> Unit
) {
    // Both providers are resolved from Koin during composition, so both must be registered before
    // this screen is shown.
    val leadNavigation = get<LeadNavigationProvider>()
    val leadCompose = get<LeadComposableResourceProvider>()

    val name = remember { mutableStateOf(leadForm.name) }
    val email = remember { mutableStateOf(leadForm.email) }
    val phone = remember { mutableStateOf(leadForm.phoneNumber) }
    // The validity flags start as null, meaning LeadContent has not reported yet; allValid gates
    // sending on these flags.
    val isNameValid = remember { mutableStateOf<Boolean?>(null) }
    val isEmailValid = remember { mutableStateOf<Boolean?>(null) }
    val isPhoneNumberValid = remember { mutableStateOf<Boolean?>(null) }
    // sendPressed drives two things: it is passed to LeadContent as shouldValidate, and it
    // triggers the send check at the end of the body.
    val sendPressed = remember { mutableStateOf(false) }
    // The terms-and-policy text is built once per composition; the ClickableText below looks up
    // its "terms" and "policy" annotations at the tapped offset.
    val termsAndPolicy = termsAndPolicyText(true, LocalContext.current)
    val context = LocalContext.current
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopAppBar(
            title = { Text(text = stringResource(R.string.contact_data)) },
            navigationIcon = {
                IconButton(onClick = onBack) {
                    Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                }
            }
        )
        Text(
            text = stringResource(R.string.contact_data),
            modifier = Modifier
                .padding(SpaceSize.medium),
            style = MaterialTheme.typography.button
        )
        // weight(1f) gives the form all height left over by the other children, which pushes the
        // terms text and the send button to the bottom.
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
            // Each text callback stores the new text and its validity together, so a field's value
            // and its flag change in the same event; the separate valid-changed callbacks update
            // only the flag.
            LeadContent(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = SpaceSize.medium, top = SpaceSize.medium, end = SpaceSize.medium
                    ),
                name = name.value,
                email = email.value,
                phoneNumber = phone.value,
                isNameValid = isNameValid.value,
                isEmailValid = isEmailValid.value,
                isPhoneNumberValid = isPhoneNumberValid.value,
                shouldValidate = sendPressed.value,
                composableResourceProvider = leadCompose,
                onNameTextChanged = { text, state -> name.value = text; isNameValid.value = state },
                onNameValidChanged = { state -> isNameValid.value = state },
                onEmailTextChanged = { text, state -> email.value = text; isEmailValid.value = state },
                onEmailValidChanged = { state -> isEmailValid.value = state },
                onPhoneNumberTextChanged = { text, state -> phone.value = text; isPhoneNumberValid.value = state },
                onPhoneNumberValidChanged = { state -> isPhoneNumberValid.value = state }
            )
        }
        // Querying the range (offset, offset) returns only annotations covering the tapped
        // character; taps outside an annotation, or on a tag other than the two handled, do
        // nothing.
        ClickableText(
            text = termsAndPolicy,
            modifier = Modifier
                .padding(
                    start = SpaceSize.medium, end = SpaceSize.medium, bottom = SpaceSize.large
                ),
            style = MaterialTheme.typography.caption,
            onClick = { offset ->
                // Opens the page linked by the tapped annotation, if any
                termsAndPolicy.getStringAnnotations(offset, offset).firstOrNull()?.let { annotation ->
                    when (annotation.tag) {
                        "terms" -> leadNavigation.openTerms(context)
                        "policy" -> leadNavigation.openPolicy(context)
                    }
                }
            }
        )
        Box(contentAlignment = Alignment.Center) {
            // The click only sets the flag; validation and sending happen in the check after the
            // Column during the next composition.
            OutlinedButton(
                onClick = { sendPressed.value = true },
                modifier = Modifier
                    .height(80.dp)
                    .fillMaxWidth()
                    .padding(SpaceSize.medium),
                colors = ButtonDefaults.outlinedButtonColors(backgroundColor = MaterialTheme.colors.primary)
            ) {
                // LeadType.EMAIL selects the email label, and every other lead type falls back to
                // the WhatsApp label.
                Text(
                    text = stringResource(
                        id = if (leadType == LeadType.EMAIL) R.string.send_email
                        else R.string.send_whatsapp
                    ),
                    color = MaterialTheme.colors.onPrimary,
                    style = MaterialTheme.typography.button
                )
            }
            // Both calls run in the composable body during composition; the parent is asked to
            // clear its error flag in the same pass that draws the icon.
            if (showError) {
                leadCompose.renderIcon()
                resetSnackbarErrorVisibility(false)
            }
        }
    }
    // This check runs in the composable body, not in a click handler, so it is evaluated on every
    // recomposition once sendPressed is true; the lead is saved and sent only when all three
    // fields have values and all three flags are true. Sending clears sendPressed, so one press
    // sends once and a later press (after an error) sends again.
    if (sendPressed.value &&
        allNotEmpty(name, email, phone) && allValid(isNameValid, isEmailValid, isPhoneNumberValid)
    ) {
        // Clearing the flag before the callbacks run stops later recompositions from sending
        // again. It also turns shouldValidate back to false in LeadContent.
        sendPressed.value = false
        // LeadForm is built positionally as (name, phone, email), so phone comes before email
        // here.
        saveLeadForm(LeadForm(name.value, phone.value, email.value))
        // defaultTgmMessage is always true for leads sent from this screen; the other fields come
        // from the parameters or the current form state.
        onSendLead(
            LeadParams(
                message = message,
                phoneNumber = phone.value,
                name = name.value,
                email = email.value,
                defaultTgmMessage = true,
                listingId = listingId,
                accountId = accountId,
                leadType = leadType,
                subject = subject,
                screenSource = screenSource,
                businessType = businessType
            )
        )
    }
}

/**
 * Takes the three remembered text states from LeadScreenContent and stops at the first field for
 * which hasValue is false.
 */
fun allNotEmpty(
    name: MutableState<String>,
    email: MutableState<String>,
    phone: MutableState<String>
) = name.hasValue() && email.hasValue() && phone.hasValue()

/**
 * Together with allNotEmpty, this decides whether a lead is sent. It stops at the first flag for
 * which isTrue is false.
 */
fun allValid(
    isNameValid: MutableState<Boolean?>,
    isEmailValid: MutableState<Boolean?>,
    isPhoneNumberValid: MutableState<Boolean?>
) = isNameValid.isTrue() && isEmailValid.isTrue() && isPhoneNumberValid.isTrue()
