package com.jalderex.rentalsscheduler.domain

import com.jalderex.rentalsscheduler.models.ScheduleInfo

/**
 * Reports what the consumer does with the schedule button.
 */
interface RentalsSchedulerAnalytics {
    /**
     * The button was tapped; isLogged tells whether the request goes out now or after a login.
     */
    fun trackScheduleClicked(scheduleInfo: ScheduleInfo, isLogged: Boolean)

    /**
     * The backend accepted the visit request.
     */
    fun trackScheduleSent(scheduleInfo: ScheduleInfo)
}
