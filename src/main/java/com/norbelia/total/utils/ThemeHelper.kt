/*
 * Colors the window's status bar vip_gold and asks WindowCompat's insets controller for dark
 * status bar icons.
 */
package com.norbelia.total.utils

import android.app.Activity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import com.norbelia.screen.record.R

object ThemeHelper {

    /** The VIP screens' status bar: their gold, with dark icons. */
    fun setup(activity: Activity) {
        // Setting statusBarColor directly is deprecated on newer platforms, so the warning is
        // suppressed.
        @Suppress("DEPRECATION")
        activity.window.statusBarColor = ContextCompat.getColor(activity, R.color.vip_gold)
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = true
    }
}
