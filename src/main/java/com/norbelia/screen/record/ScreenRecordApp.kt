/*
 * The Application subclass whose onCreate sets up process-wide pieces in order. First comes the
 * ApplicationProvider handle, then the singleton component that activities reach through
 * componentManager, then ad setup.
 */
package com.norbelia.screen.record

import android.app.Application
import app.ApplicationProvider
import app.ads.AdmobManager
import injection.AppSingletonComponent
import injection.ComponentHolder

/**
 * The app's Application: makes itself reachable through ApplicationProvider and holds the
 * singleton component.
 */
class ScreenRecordApp : Application(), ComponentHolder {

    private lateinit var component: AppSingletonComponent

    override fun componentManager(): Any = component

    override fun onCreate() {
        super.onCreate()
        // Set first, so anything created afterwards can call ApplicationProvider.get().
        ApplicationProvider.set(this)
        component = AppSingletonComponent()
        AdmobManager.initialize(this)
    }
}
