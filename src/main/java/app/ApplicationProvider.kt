/*
 * The holder is a lateinit field, so get() before set() throws
 * UninitializedPropertyAccessException; @JvmStatic lets Java call get() without INSTANCE.
 */
package app

import android.app.Application

/**
 * Holds the running Application, set once by the app's Application class in onCreate.
 */
object ApplicationProvider {

    private lateinit var application: Application

    fun set(application: Application) {
        this.application = application
    }

    @JvmStatic
    fun get(): Application = application
}
