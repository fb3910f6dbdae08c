/*
 * Resolves the base URL on every read instead of caching it, so a change to the system property
 * applies to all later reads.
 */
package com.norbelia.total.net.retrofit.constant

import app.ApplicationProvider
import com.norbelia.screen.record.R

object ServerUrlConfig {

    /**
     * The backend's base URL, ending in "/". Read on every call: the system property
     * "anguo.base.url" when set (runs and tests point it at the stand-in server), else the
     * anguo_base_url setting in the app's resources.
     */
    val ANGUO_BASE_URL: String
        get() = System.getProperty("anguo.base.url")
            ?: ApplicationProvider.get().getString(R.string.anguo_base_url)
}
