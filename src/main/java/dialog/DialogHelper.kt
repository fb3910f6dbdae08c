/*
 * Builds and shows alert dialogs with an icon and a message, and calls back only when the user
 * presses the positive button.
 */
package dialog

import android.app.Activity
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import callback.DialogListener

object DialogHelper {

    /** A dialog with an icon, a text and a confirm button. */
    fun show(activity: Activity, @DrawableRes icon: Int, description: String, confirmText: String, listener: DialogListener) {
        // There is no negative button, so confirm is the only action; dismissing by back or an
        // outside touch calls no listener.
        AlertDialog.Builder(activity)
            .setIcon(icon)
            .setMessage(description)
            .setPositiveButton(confirmText) { _, _ -> listener.onConfirm() }
            .show()
    }

    /** A dialog with an icon, a title, a message, cancel and [ok]. */
    fun showConfirm(activity: Activity, @DrawableRes icon: Int, title: String, message: String, ok: String, onConfirm: () -> Unit) {
        // Cancel has a null listener, so it closes the dialog without calling onConfirm.
        AlertDialog.Builder(activity)
            .setIcon(icon)
            .setTitle(title)
            .setMessage(message)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(ok) { _, _ -> onConfirm() }
            .show()
    }
}
