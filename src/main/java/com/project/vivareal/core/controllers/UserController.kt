package com.project.vivareal.core.controllers

import android.content.Context
import com.google.gson.Gson

/**
 * Keeps the signed-in user in the SharedPreferences file "user_session". Signing in replaces the
 * stored user and signing out removes it; with no stored user, nobody is signed in.
 */
class UserController(context: Context) {

    private val preferences =
        context.applicationContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    private val gson = Gson()

    fun getUser(): User? =
        preferences.getString(KEY_USER, null)?.let { gson.fromJson(it, User::class.java) }

    fun signIn(user: User) {
        preferences.edit().putString(KEY_USER, gson.toJson(user)).apply()
    }

    fun signOut() {
        preferences.edit().remove(KEY_USER).apply()
    }

    companion object {
        const val PREFERENCES_NAME = "user_session"
        private const val KEY_USER = "user"
    }
}
