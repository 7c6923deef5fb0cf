package com.jalderex.core.domain.interactor.favorite

import com.jalderex.core.data.datasource.cloud.PortalApi
import com.jalderex.core.domain.entity.favorite.FavoritesResponse
import com.project.vivareal.core.controllers.UserController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The signed-in user's favourites from the backend; none when nobody is signed in. Throws when the
 * backend fails.
 */
class FavoriteInterestInteractor(
    private val userController: UserController
) {
    suspend fun execute(): FavoritesResponse {
        val user = userController.getUser() ?: return FavoritesResponse(emptyList())
        return withContext(Dispatchers.IO) { PortalApi.getFavorites(user.id) }
    }
}
