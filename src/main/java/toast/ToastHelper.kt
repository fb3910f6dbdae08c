/*
 * Shows short toasts against the running Application's context, so no activity is needed. Every
 * entry point ends in showText. Only showMessage moves to the main thread; the others show on the
 * caller's thread.
 */
package toast

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes
import app.ApplicationProvider

/**
 * Short toasts over the running Application.
 */
object ToastHelper {

    private val mainHandler = Handler(Looper.getMainLooper())

    fun toast(@StringRes res: Int) = showText(ApplicationProvider.get().getString(res))

    /** Safe from any thread: the toast is posted to the main looper. */
    fun showMessage(@StringRes res: Int) {
        mainHandler.post { toast(res) }
    }

    fun showToast(@StringRes res: Int) = toast(res)

    fun showToast(text: String) = showText(text)

    fun showRes(@StringRes res: Int) = toast(res)

    fun showText(text: String) {
        Toast.makeText(ApplicationProvider.get(), text, Toast.LENGTH_SHORT).show()
    }
}
