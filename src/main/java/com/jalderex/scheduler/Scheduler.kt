package com.jalderex.scheduler

import com.jalderex.scheduler.data.model.ScheduleConfig

/**
 * Holds the scheduler's configuration. The app calls configure before showing a scheduler
 * screen or button; each call replaces the previous config.
 */
object Scheduler {
    lateinit var config: ScheduleConfig
        private set

    fun configure(config: ScheduleConfig) {
        this.config = config
    }
}
