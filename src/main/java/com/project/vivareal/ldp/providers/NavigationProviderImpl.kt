package com.project.vivareal.ldp.providers

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import com.jalderex.scheduler.navigation.NavigationProvider
import org.koin.java.KoinJavaComponent

/**
 * The scheduler's navigation: it opens the app's sign-in through [launcher], so the sign-in result
 * goes to the launcher's callback.
 */
class NavigationProviderImpl(
    private val launcher: ActivityResultLauncher<*>,
    private val localLDPNavigationProvider: LocalLDPNavigationProvider =
        KoinJavaComponent.get(LocalLDPNavigationProvider::class.java),
) : NavigationProvider {

    override fun openLoginFlow(context: Context) {
        localLDPNavigationProvider.openLoginFlow(context, launcher)
    }
}
