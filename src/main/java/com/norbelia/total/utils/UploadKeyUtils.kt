/*
 * Builds unique storage keys: prefix "avatar", extension "jpg" and byDay give
 * avatar/<yyyyMMdd>/<uuid>.jpg, and without byDay give avatar/<uuid>.jpg.
 */
package com.norbelia.total.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

object UploadKeyUtils {

    /** A new storage key under [prefix] ending in [extension], in a folder of the day if [byDay]. */
    fun generateKey(prefix: String, extension: String, byDay: Boolean): String {
        val day = if (byDay) SimpleDateFormat("yyyyMMdd", Locale.US).format(Date()) + "/" else ""
        return "$prefix/$day${UUID.randomUUID()}.$extension"
    }
}
