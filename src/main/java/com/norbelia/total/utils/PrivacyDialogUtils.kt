/*
 * All dialogs go through one builder that shows a title and a message from string resources with a
 * single OK button.
 */
package com.norbelia.total.utils

import android.app.Activity
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.norbelia.screen.record.R

/**
 * The app's text dialogs: privacy (also the one the splash ad's skip opens), help and membership
 * rules.
 */
object PrivacyDialogUtils {

    /**
     * Alias of showPrivacy: both open the same dialog.
     */
    fun showPrivacyDialog(activity: Activity) = showPrivacy(activity)

    fun showPrivacy(activity: Activity) = show(activity, R.string.privacy_title, R.string.privacy_text)

    fun showHelp(activity: Activity) = show(activity, R.string.help_title, R.string.help_text)

    fun showMembershipRules(activity: Activity) = show(activity, R.string.rules_title, R.string.rules_text)

    /**
     * The OK button has no listener, so pressing it only dismisses the dialog; the dialog is shown
     * at once and is not returned to the caller.
     */
    private fun show(activity: Activity, @StringRes title: Int, @StringRes text: Int) {
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(text)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
