package com.jalderex.rentalsscheduler.domain

/**
 * The signed-in state the scheduler needs.
 */
interface UserPreferencesRepository {
    /**
     * True while a user is signed in.
     */
    val isLogged: Boolean
}
