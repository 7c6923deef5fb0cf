package com.project.vivareal.core.common

import android.util.Log

/**
 * Records errors the app handles and goes on from, by logging them.
 */
object ErrorHandler {
    private const val TAG = "ErrorHandler"

    fun recordException(throwable: Throwable) {
        Log.e(TAG, throwable.message.orEmpty(), throwable)
    }
}
