package com.norbelia.screen.record

import android.app.Application
import app.ApplicationProvider

/**
 * The app's Application: makes itself reachable through ApplicationProvider.
 */
class ScreenRecordApp : Application() {

    override fun onCreate() {
        super.onCreate()
        ApplicationProvider.set(this)
    }
}
