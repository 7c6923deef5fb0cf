package com.jalderex.core.domain.interactor.favorite

import com.jalderex.core.data.datasource.cloud.PortalApi
import com.project.vivareal.core.controllers.UserController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Adds a listing to the signed-in user's favourites on the backend. Throws when nobody is signed
 * in or the backend fails.
 */
class FavoriteInteractor(
    private val userController: UserController
) {
    suspend fun execute(listingId: String) {
        val user = checkNotNull(userController.getUser()) { "No user is signed in" }
        withContext(Dispatchers.IO) { PortalApi.addFavorite(user.id, listingId) }
    }
}
