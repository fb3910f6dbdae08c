/*
 * Classifies the build's um_channel string by whether it appears in two string-array resources;
 * each check reads the resources again.
 */
package com.norbelia.total.utils

import app.ApplicationProvider
import com.norbelia.screen.record.R

/**
 * The distribution channel the app was built for (the um_channel setting): special channels take
 * payment without the pay notice and without signing in; alternate ones are listed apart.
 */
object ChannelHelper {

    fun getUmChannel(): String = ApplicationProvider.get().getString(R.string.um_channel)

    fun isSpecialChannel(): Boolean = getUmChannel() in ApplicationProvider.get().resources.getStringArray(R.array.special_channels)

    fun isAlternateChannel(): Boolean = getUmChannel() in ApplicationProvider.get().resources.getStringArray(R.array.alternate_channels)

    /**
     * Login is required on every channel that is not listed in special_channels.
     */
    fun requiresLogin(): Boolean = !isSpecialChannel()
}
