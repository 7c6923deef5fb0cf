package com.jalderex.core.domain.interactor.common

import android.content.Context
import java.util.UUID

/**
 * The client id of this installation: a random UUID made on the first call and kept in
 * SharedPreferences, so every later call returns the same one.
 */
class GetCUIDInteractor(context: Context) {

    private val preferences =
        context.applicationContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    @Synchronized
    fun execute(): String =
        preferences.getString(KEY_CUID, null) ?: UUID.randomUUID().toString().also {
            preferences.edit().putString(KEY_CUID, it).apply()
        }

    private companion object {
        const val PREFERENCES_NAME = "client_id"
        const val KEY_CUID = "cuid"
    }
}
