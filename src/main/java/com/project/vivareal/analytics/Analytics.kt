package com.project.vivareal.analytics

import com.jalderex.core.data.datasource.cloud.PortalApi
import com.project.vivareal.core.common.ErrorHandler
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Delivers analytics events to the backend's events endpoint as
 * `{"name": <event class simple name>, "event": <event>}`.
 *
 * Delivery runs on one background thread, in the order the events were tracked, and the caller
 * does not wait for it. A failed delivery is recorded and the event is dropped.
 */
class Analytics {

    private val executor: ExecutorService = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "analytics").apply { isDaemon = true }
    }

    fun track(event: Any) {
        val name = event.javaClass.simpleName
        executor.execute {
            try {
                PortalApi.postEvent(name, event)
            } catch (e: Exception) {
                ErrorHandler.recordException(e)
            }
        }
    }

    /**
     * The same as [track].
     */
    fun sendEvent(event: Any) = track(event)
}
