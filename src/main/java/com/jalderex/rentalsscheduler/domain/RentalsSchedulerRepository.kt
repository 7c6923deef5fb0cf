package com.jalderex.rentalsscheduler.domain

import com.jalderex.rentalsscheduler.models.ScheduleInfo

/**
 * Where visit requests are sent.
 */
interface RentalsSchedulerRepository {
    /**
     * Sends the visit request to the backend. Blocking: call it off the main thread. Returns when
     * the backend accepted it and throws when sending fails.
     */
    fun scheduleVisit(scheduleInfo: ScheduleInfo)
}
