/*
 * Converts an activity result into picked images: onPicked gets exactly one ScanEntity for a
 * successful result that carries a URI, and an empty list in every other case, including when the
 * activity is finishing.
 */
package com.norbelia.total.image.sample.callbacks

import android.app.Activity
import androidx.activity.result.ActivityResult
import com.norbelia.total.image.gallery.entity.ScanEntity

/**
 * Hands the images a gallery pick returned to [onPicked]: none when the pick was cancelled.
 */
class SimpleGalleryListener(private val activity: Activity, private val onPicked: (List<ScanEntity>) -> Unit) {

    fun onResult(result: ActivityResult) {
        val uri = result.data?.data
        if (result.resultCode == Activity.RESULT_OK && uri != null && !activity.isFinishing) {
            onPicked(listOf(ScanEntity(uri)))
        } else {
            onPicked(emptyList())
        }
    }
}
