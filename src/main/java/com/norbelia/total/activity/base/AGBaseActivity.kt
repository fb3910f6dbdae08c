/*
 * The base activity hides the support action bar and applies the bar mode a subclass picks in
 * getActionBarAndStatusBar. It also keeps one reusable loading dialog, shared by the three
 * showLoading overloads and dismissLoading.
 */
package com.norbelia.total.activity.base

import android.app.ProgressDialog
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.norbelia.screen.record.R
import com.norbelia.total.bean.ActionBarAndStatusBar

/**
 * Base of every screen: applies its system-bar mode and owns the one loading dialog.
 */
open class AGBaseActivity : AppCompatActivity() {

    private var loading: ProgressDialog? = null

    /**
     * Read once, in onCreate, so an override must not depend on fields set later.
     */
    open fun getActionBarAndStatusBar(): ActionBarAndStatusBar = ActionBarAndStatusBar.NoActionBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        val bars = WindowCompat.getInsetsController(window, window.decorView)
        when (getActionBarAndStatusBar()) {
            // Hides both the status bar and the navigation bar; NoActionBar leaves the bars as the
            // theme set them.
            ActionBarAndStatusBar.FullScreen -> bars.hide(WindowInsetsCompat.Type.systemBars())
            ActionBarAndStatusBar.JustStatusBar -> bars.show(WindowInsetsCompat.Type.statusBars())
            ActionBarAndStatusBar.NoActionBar -> {}
        }
    }

    fun showLoading() = showLoading(R.string.loading)

    fun showLoading(@StringRes res: Int) = showLoading(getString(res))

    /** Shows the loading dialog, or changes the text of the one already showing. */
    fun showLoading(message: String) {
        val dialog = loading ?: ProgressDialog(this).also {
            // Not cancelable, so only dismissLoading closes it; it is created once and kept for
            // later calls.
            it.setCancelable(false)
            loading = it
        }
        dialog.setMessage(message)
        if (!dialog.isShowing) dialog.show()
    }

    fun dismissLoading() {
        loading?.dismiss()
    }

    override fun onDestroy() {
        // Dismissed before super.onDestroy, so a showing dialog does not outlive its window.
        dismissLoading()
        super.onDestroy()
    }
}
