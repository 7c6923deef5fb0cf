package com.project.vivareal

import android.os.Looper
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.test.core.app.ApplicationProvider
import com.jalderex.core.data.datasource.cloud.PortalApi
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import stubs.backend.PortalBackend

/**
 * Starts the backend stand-in with its data file and points the app at it; afterwards stops both
 * it and the Koin that the app's start began.
 */
class AppRule : ExternalResource() {
    lateinit var backend: PortalBackend

    val context get() = ApplicationProvider.getApplicationContext<ListingsApplication>()

    override fun before() {
        backend = PortalBackend().start()
        PortalApi.baseUrl = backend.url
    }

    override fun after() {
        backend.stop()
        stopKoin()
    }
}

/** Waits, running the main looper, until [condition] holds. */
fun ComposeTestRule.waitFor(condition: () -> Boolean) = waitUntil(10_000) {
    shadowOf(Looper.getMainLooper()).idle()
    condition()
}
