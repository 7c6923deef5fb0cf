package com.jalderex.core.domain.interactor.account

import com.jalderex.core.domain.entity.account.response.UserEmailResponse
import com.jalderex.core.domain.entity.account.response.UserResponse
import com.project.vivareal.core.controllers.UserController

/**
 * The profile of the user signed in on this device, read from the local session at each call.
 */
class LocalUserProfileInteractor(
    private val userController: UserController
) {
    /**
     * Null when nobody is signed in.
     */
    fun execute(): UserResponse? = userController.getUser()?.let { user ->
        UserResponse(
            uuid = user.id,
            name = user.name,
            emails = listOfNotNull(user.email).map { UserEmailResponse(it) },
            phoneNumber = user.phoneNumber,
        )
    }
}
