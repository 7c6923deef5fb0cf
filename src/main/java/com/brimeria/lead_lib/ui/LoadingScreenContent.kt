package com.brimeria.lead_lib.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.brimeria.lead_lib.R
import com.brimeria.lead_lib.entity.LeadState
import com.brimeria.lead_lib.ui.space.SpaceSize

/**
 * What shows while and after a lead is sent: a progress indicator while Loading, the success text
 * for OnLeadSuccess and LoadingSimilar. On LoadingSimilar, setResult is called once.
 * Idle and OnLeadError show nothing here; the form shows them.
 */
@Composable
fun LoadingScreenContent(
    state: State<LeadState>,
    setResult: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(SpaceSize.large),
        verticalArrangement = Arrangement.spacedBy(SpaceSize.medium, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        when (state.value) {
            is LeadState.Loading -> {
                CircularProgressIndicator()
                Text(
                    text = stringResource(R.string.lead_sending),
                    style = MaterialTheme.typography.body1,
                    textAlign = TextAlign.Center
                )
            }
            is LeadState.OnLeadSuccess, is LeadState.LoadingSimilar -> {
                Text(
                    text = stringResource(R.string.lead_success),
                    style = MaterialTheme.typography.h6,
                    textAlign = TextAlign.Center
                )
            }
            is LeadState.Idle, is LeadState.OnLeadError -> Unit
        }
    }
    if (state.value is LeadState.LoadingSimilar) {
        // Keyed on Unit, so the result is set once however often this recomposes.
        LaunchedEffect(Unit) { setResult() }
    }
}
