/*
 * Sets a toolbar's title and the AppCompat back arrow; clicking the arrow finishes the activity
 * instead of navigating up.
 */
package com.norbelia.total.utils

import android.app.Activity
import androidx.appcompat.widget.Toolbar

object ToolbarUtils {

    /** Shows [title] on [toolbar], whose back arrow closes [activity]. */
    fun initToolbar(activity: Activity, title: String, toolbar: Toolbar) {
        toolbar.title = title
        toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        toolbar.setNavigationOnClickListener { activity.finish() }
    }
}
