package com.jalderex.scheduler.navigation

import android.content.Context

/**
 * The app screens the scheduler opens.
 */
interface NavigationProvider {
    /**
     * Opens the app's sign-in; the app tells the scheduler of its result (see ScheduleButton's
     * loginCompleted).
     */
    fun openLoginFlow(context: Context)
}
