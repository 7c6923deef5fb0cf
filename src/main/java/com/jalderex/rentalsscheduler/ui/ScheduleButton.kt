package com.jalderex.rentalsscheduler.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import com.jalderex.proposal.domain.TransactionComposableResourceProvider
import com.jalderex.rentalsscheduler.models.ScheduleInfo
import com.jalderex.scheduler.Scheduler
import com.jalderex.scheduler.data.model.ScheduleConfig

/**
 * The "Agendar visita" button. Signed out, a tap opens the sign-in through the configured
 * navigation provider; signed in, it sends scheduleInfo through the configured repository. When
 * the caller sets loginCompleted after a successful sign-in, the button sends the scheduleInfo it
 * holds then (the caller refreshes it with the signed-in profile) and sets loginCompleted back to
 * false. Needs Scheduler.configure to have run.
 */
@Composable
fun ScheduleButton(
    modifier: Modifier,
    scheduleInfo: MutableState<ScheduleInfo>,
    loginCompleted: MutableState<Boolean>,
    resourceProvider: TransactionComposableResourceProvider
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    var status by remember { mutableStateOf(ScheduleStatus.IDLE) }

    val send = { config: ScheduleConfig ->
        status = ScheduleStatus.SENDING
        coroutineScope.sendSchedule(config, scheduleInfo.value) { sent ->
            status = if (sent) ScheduleStatus.SENT else ScheduleStatus.FAILED
        }
    }

    LaunchedEffect(loginCompleted.value) {
        if (loginCompleted.value) {
            loginCompleted.value = false
            send(Scheduler.config)
        }
    }

    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        resourceProvider.renderButton(
            Modifier.fillMaxWidth(),
            if (status == ScheduleStatus.SENT) SENT_BUTTON_TEXT else BUTTON_TEXT,
            status == ScheduleStatus.IDLE || status == ScheduleStatus.FAILED
        ) {
            val config = Scheduler.config
            val isLogged = config.userPreferencesRepository.isLogged
            config.analytics.trackScheduleClicked(scheduleInfo.value, isLogged)
            if (isLogged) {
                send(config)
            } else {
                config.navigationProvider.openLoginFlow(context)
            }
        }
        when (status) {
            ScheduleStatus.SENT -> Text(text = SENT_MESSAGE, color = Scheduler.config.palette.primary)
            ScheduleStatus.FAILED -> Text(text = FAILED_MESSAGE, color = MaterialTheme.colors.error)
            else -> Unit
        }
    }
}

/**
 * Posts info on the IO dispatcher, reports a success to the analytics and tells onResult whether
 * the request went out.
 */
private fun CoroutineScope.sendSchedule(
    config: ScheduleConfig,
    info: ScheduleInfo,
    onResult: (Boolean) -> Unit
) = launch {
    val sent = try {
        withContext(Dispatchers.IO) { config.repository.scheduleVisit(info) }
        true
    } catch (cancellation: CancellationException) {
        throw cancellation
    } catch (exception: Exception) {
        false
    }
    if (sent) config.analytics.trackScheduleSent(info)
    onResult(sent)
}

private enum class ScheduleStatus { IDLE, SENDING, SENT, FAILED }

private const val BUTTON_TEXT = "Agendar visita"
private const val SENT_BUTTON_TEXT = "Visita solicitada"
private const val SENT_MESSAGE = "Pedido de visita enviado. O anunciante vai entrar em contato."
private const val FAILED_MESSAGE = "Não foi possível agendar a visita. Tente novamente."
