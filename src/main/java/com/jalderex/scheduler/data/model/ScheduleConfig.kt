package com.jalderex.scheduler.data.model

import com.jalderex.proposal.domain.TransactionComposableResourceProvider
import com.jalderex.rentalsscheduler.domain.RentalsSchedulerAnalytics
import com.jalderex.rentalsscheduler.domain.RentalsSchedulerRepository
import com.jalderex.rentalsscheduler.domain.UserPreferencesRepository
import com.jalderex.scheduler.navigation.NavigationProvider
import com.project.vivareal.commons.ui.theme.Palette

/**
 * What the scheduler takes from the app: where requests go, the signed-in state, the sign-in
 * screen, the colours, the analytics and how buttons are drawn.
 */
data class ScheduleConfig(
    val repository: RentalsSchedulerRepository,
    val userPreferencesRepository: UserPreferencesRepository,
    val navigationProvider: NavigationProvider,
    val palette: Palette,
    val analytics: RentalsSchedulerAnalytics,
    val resourceProvider: TransactionComposableResourceProvider,
)
