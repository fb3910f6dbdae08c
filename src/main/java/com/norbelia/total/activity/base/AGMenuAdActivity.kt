/*
 * Hands out the Application's component; the cast throws ClassCastException unless the Application
 * implements ComponentHolder, as ScreenRecordApp does.
 */
package com.norbelia.total.activity.base

import injection.ComponentHolder

/**
 * Base of the screens that take members from the app's singleton component: the activity holds
 * the Application's component, and [injectMembers] is where a generated base injects them.
 */
open class AGMenuAdActivity : AGBaseActivity(), ComponentHolder {

    override fun componentManager(): Any = (application as ComponentHolder).componentManager()

    protected open fun injectMembers() {
    }
}
