/*
 * Two small window and intent helpers: one hands a video URI to whichever app handles ACTION_VIEW
 * and grants it read access, the other keeps the screen lit while the activity's window is shown.
 */
package com.norbelia.total.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.WindowManager

object KeepScreenOnHelper {

    /** Opens the video at [uri] in the user's player. */
    fun openUri(activity: Activity, uri: String) {
        activity.startActivity(
            Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(uri), "video/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        )
    }

    fun keepScreenOn(activity: Activity) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
