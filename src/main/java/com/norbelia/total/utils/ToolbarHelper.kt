/*
 * Resolves a title from a string resource and passes it, with the toolbar and activity, to
 * ToolbarUtils.initToolbar.
 */
package com.norbelia.total.utils

import android.app.Activity
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar

object ToolbarHelper {

    fun setupToolbar(activity: Activity, @StringRes title: Int, toolbar: Toolbar) {
        ToolbarUtils.initToolbar(activity, activity.getString(title), toolbar)
    }
}
