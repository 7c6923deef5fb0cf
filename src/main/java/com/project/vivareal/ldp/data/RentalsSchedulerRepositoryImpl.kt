/*
 * Forwards a visit request to PortalApi.postSchedule and returns nothing. Nothing here catches, so
 * whatever that call throws reaches the caller.
 */
package com.project.vivareal.ldp.data

import com.jalderex.core.data.datasource.cloud.PortalApi
import com.jalderex.rentalsscheduler.domain.RentalsSchedulerRepository
import com.jalderex.rentalsscheduler.models.ScheduleInfo

/**
 * Posts visit requests to the backend.
 */
class RentalsSchedulerRepositoryImpl : RentalsSchedulerRepository {
    override fun scheduleVisit(scheduleInfo: ScheduleInfo) {
        PortalApi.postSchedule(scheduleInfo)
    }
}
