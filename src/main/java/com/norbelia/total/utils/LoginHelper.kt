/*
 * Opens the login screen through a one-time result registration, and refreshes the stored user id
 * from the backend while keeping the existing token.
 */
package com.norbelia.total.utils

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.norbelia.total.activity.AGLoginActivity
import com.norbelia.total.viewmodel.AGLoginViewModel
import toast.ToastHelper

object LoginHelper {

    /** Opens the login screen; [onLoggedIn] gets the user id once the user has signed in. */
    fun login(activity: ComponentActivity, onLoggedIn: (String) -> Unit) {
        // The launcher is declared before it is registered so that its callback can unregister it
        // after the first result, which leaves no registration behind under the "login" key.
        var launcher: ActivityResultLauncher<Intent>? = null
        launcher = activity.activityResultRegistry.register("login", ActivityResultContracts.StartActivityForResult()) {
            launcher?.unregister()
            if (it.resultCode == Activity.RESULT_OK) onLoggedIn(SessionManager.getUserId())
        }
        launcher.launch(Intent(activity, AGLoginActivity::class.java))
    }

    /** Asks the backend for the signed-in user's id and keeps it. */
    fun refreshUserId(activity: Activity, viewModel: AGLoginViewModel, onDone: () -> Unit) {
        viewModel.refreshUserId({
            // The current token is saved again next to the new user id because save always writes
            // both values.
            SessionManager.save(SessionManager.getToken(), it.user_id)
            onDone()
        }, { ToastHelper.showText(it) })
    }
}
