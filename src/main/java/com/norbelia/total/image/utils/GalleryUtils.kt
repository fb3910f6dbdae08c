/*
 * Copies a picked content URI into the app's cache directory so callers get a plain File, named
 * after the provider's display name.
 */
package com.norbelia.total.image.utils

import android.app.Activity
import android.provider.OpenableColumns
import com.norbelia.total.image.gallery.entity.ScanEntity
import java.io.File

object GalleryUtils {

    /**
     * A copy of the picked image in the cache, under its own name, or null when it can't be read.
     */
    fun getFileFromScanEntity(activity: Activity, entity: ScanEntity): File? {
        val resolver = activity.contentResolver
        // A failed or empty display-name lookup falls back to the URI's last path segment; with
        // neither, nothing is copied.
        val name = runCatching {
            resolver.query(entity.uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                if (it.moveToFirst()) it.getString(0) else null
            }
        }.getOrNull() ?: entity.uri.lastPathSegment ?: return null
        return runCatching {
            // File(name).name keeps only the last path element, so the copy lands directly under
            // cacheDir.
            val file = File(activity.cacheDir, File(name).name)
            resolver.openInputStream(entity.uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
            file
        }.getOrNull()
    }
}
