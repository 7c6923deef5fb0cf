package com.project.vivareal.ldp.data

import com.jalderex.rentalsscheduler.domain.UserPreferencesRepository
import com.project.vivareal.core.controllers.UserController

/**
 * Signed in while the user session holds a user.
 */
class UserPreferencesRepositoryImpl(
    private val userController: UserController
) : UserPreferencesRepository {
    override val isLogged: Boolean
        get() = userController.getUser() != null
}
