/*
 * Finds tip strings by resource name at run time, so each channel can have its own text.
 */
package com.norbelia.total.utils

import android.content.Context

object TipsHelper {

    /** The tip [prefix] + channel from the strings, else [prefix] + "default". */
    fun getTips(context: Context, prefix: String): String {
        val res = context.resources
        // getIdentifier returns 0 when no such string exists, and that triggers the "default"
        // fallback.
        val id = res.getIdentifier(prefix + ChannelHelper.getUmChannel(), "string", context.packageName)
            .takeIf { it != 0 } ?: res.getIdentifier(prefix + "default", "string", context.packageName)
        return context.getString(id)
    }
}
