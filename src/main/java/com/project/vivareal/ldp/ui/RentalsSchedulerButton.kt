/*
 * Shows the rental scheduling button for one listing and keeps its data in step with the user's
 * login. Schedule info is built from the stored user profile plus the listing, and is held in
 * remembered state along with a login flag. A launcher for an activity result goes into the
 * scheduler's navigation provider. A result of RESULT_OK sets the flag and rebuilds the info. The
 * scheduler is configured with the injected repositories, analytics and resources before
 * ScheduleButton is composed with the shared states.
 */
package com.project.vivareal.ldp.ui

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.jalderex.core.domain.entity.listing.Listing
import com.jalderex.core.domain.interactor.account.LocalUserProfileInteractor
import com.jalderex.proposal.domain.TransactionComposableResourceProvider
import com.jalderex.rentalsscheduler.domain.RentalsSchedulerAnalytics
import com.jalderex.rentalsscheduler.domain.RentalsSchedulerRepository
import com.jalderex.rentalsscheduler.domain.UserPreferencesRepository
import com.jalderex.rentalsscheduler.models.ScheduleInfo
import com.jalderex.rentalsscheduler.ui.ScheduleButton
import com.jalderex.scheduler.Scheduler
import com.jalderex.scheduler.data.model.ScheduleConfig
import com.project.vivareal.commons.ui.theme.Colors
import com.project.vivareal.ldp.factory.ScheduleInfoFactory
import com.project.vivareal.ldp.providers.NavigationProviderImpl
import org.koin.androidx.compose.get

@Composable
fun RentalsSchedulerButton(modifier: Modifier, listing: Listing) {
    val userPreferencesRepository = get<UserPreferencesRepository>()
    val rentalsSchedulerRepository = get<RentalsSchedulerRepository>()
    val localUserProfileInteractor = get<LocalUserProfileInteractor>()
    val analytics = get<RentalsSchedulerAnalytics>()
    val resourceProvider = get<TransactionComposableResourceProvider>()
    // Built only on first composition: remember has no key, so a new listing argument leaves it as
    // it is, and only the login result below replaces it.
    val scheduleInfo = remember {
        mutableStateOf(localUserProfileInteractor.createScheduleInfo(listing))
    }
    val loginCompleted = remember {
        mutableStateOf(false)
    }
    // Only RESULT_OK changes state, so a cancelled or failed activity leaves both the flag and the
    // schedule info unchanged.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            loginCompleted.value = true
            // Rebuilt after login so the info reflects the profile as it is once the user has
            // signed in.
            scheduleInfo.value = localUserProfileInteractor.createScheduleInfo(listing)
        }
    }
    val scheduler = ScheduleConfig(
        rentalsSchedulerRepository,
        userPreferencesRepository,
        NavigationProviderImpl(launcher),
        Colors.palette(),
        analytics,
        resourceProvider
        )
    // Runs on every recomposition, and before ScheduleButton, so the configuration is set before
    // the button is composed.
    Scheduler.configure(scheduler)
    ScheduleButton(modifier, scheduleInfo, loginCompleted, resourceProvider)
}
private fun LocalUserProfileInteractor.createScheduleInfo(listing: Listing): ScheduleInfo {
    // Reads the local profile on the calling thread, here during composition, before the factory
    // combines it with the listing.
    val localUserProfile = execute()
    return ScheduleInfoFactory.createScheduleInfo(
        localUserProfile,
        listing
    )
}
