package com.project.vivareal

import android.app.Application
import com.project.vivareal.di.appModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * The app's start: Koin with the one module that binds what the screens resolve.
 */
class ListingsApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@ListingsApplication)
            modules(appModule)
        }
    }
}
