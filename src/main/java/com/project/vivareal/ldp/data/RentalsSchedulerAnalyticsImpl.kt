/*
 * Maps the scheduler's ScheduleInfo to two metrics events: one for the tap that starts scheduling
 * and one for the sent request. Each call tracks exactly one event.
 */
package com.project.vivareal.ldp.data

import com.jalderex.madmetrics.events.consumers.schedule.ScheduleClickedEvent
import com.jalderex.madmetrics.events.consumers.schedule.ScheduleSentEvent
import com.jalderex.rentalsscheduler.domain.RentalsSchedulerAnalytics
import com.jalderex.rentalsscheduler.models.ScheduleInfo
import com.project.vivareal.analytics.Analytics

/**
 * Sends the scheduler's events through the app's analytics.
 */
class RentalsSchedulerAnalyticsImpl(
    private val analytics: Analytics
) : RentalsSchedulerAnalytics {

    /**
     * Only the click event carries the sign-in state, and the caller supplies it.
     */
    override fun trackScheduleClicked(scheduleInfo: ScheduleInfo, isLogged: Boolean) {
        analytics.track(
            ScheduleClickedEvent(
                listingId = scheduleInfo.listingId,
                advertiserId = scheduleInfo.advertiserId,
                operation = scheduleInfo.operation,
                isLogged = isLogged
            )
        )
    }

    /**
     * Carries the same listing, advertiser and operation fields as the click event, without the
     * sign-in state.
     */
    override fun trackScheduleSent(scheduleInfo: ScheduleInfo) {
        analytics.track(
            ScheduleSentEvent(
                listingId = scheduleInfo.listingId,
                advertiserId = scheduleInfo.advertiserId,
                operation = scheduleInfo.operation
            )
        )
    }
}
