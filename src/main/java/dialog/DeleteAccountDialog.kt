/*
 * Asks the user to confirm deleting the account. Only the positive button runs onConfirm; cancel
 * just closes the dialog.
 */
package dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.norbelia.screen.record.R

object DeleteAccountDialog {

    fun confirmDelete(activity: Activity, onConfirm: () -> Unit) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.delete_account)
            .setMessage(R.string.delete_account_message)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(R.string.delete_account) { _, _ -> onConfirm() }
            .show()
    }
}
