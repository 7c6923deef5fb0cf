package com.jalderex.core.domain.interactor.filters

import android.content.Context
import com.google.gson.Gson
import com.jalderex.core.domain.entity.filters.FilterParams

/**
 * The user's saved search filter params, stored as JSON in SharedPreferences. Null when none are
 * saved.
 */
class LoadFilterParamsInteractor(context: Context) {

    private val preferences =
        context.applicationContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun execute(): FilterParams? =
        preferences.getString(KEY_FILTER_PARAMS, null)?.let { Gson().fromJson(it, FilterParams::class.java) }

    private companion object {
        const val PREFERENCES_NAME = "search_filters"
        const val KEY_FILTER_PARAMS = "filter_params"
    }
}
