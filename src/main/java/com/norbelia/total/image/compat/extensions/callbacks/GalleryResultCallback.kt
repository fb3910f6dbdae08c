/*
 * Adapts the Activity Result API to the gallery listener: every result the launcher delivers,
 * including a cancelled pick, goes unchanged to SimpleGalleryListener.onResult.
 */
package com.norbelia.total.image.compat.extensions.callbacks

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.norbelia.total.image.sample.callbacks.SimpleGalleryListener

/** The result of the image picker, handed to the gallery listener. */
class GalleryResultCallback(private val listener: SimpleGalleryListener) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) = listener.onResult(result)
}
