/*
 * Shows a web page in a WebView under a toolbar, taking the title and URL from the launching
 * intent. A new intent delivered to a running instance replaces the stored intent and reloads
 * both. Back first steps through the WebView history and closes the activity once there is none.
 */
package com.norbelia.total.activity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.norbelia.total.activity.base.BaseBindingActivity
import com.norbelia.total.bean.ActionBarAndStatusBar
import com.norbelia.total.databinding.ActivityWebviewBinding
import com.norbelia.total.utils.ToolbarUtils

class WebViewActivity : BaseBindingActivity<ActivityWebviewBinding>(
    ActivityWebviewBinding::inflate
) {

    override fun getActionBarAndStatusBar(): ActionBarAndStatusBar {
        return ActionBarAndStatusBar.NoActionBar
    }

    override fun getEdgeToEdgeFlexView(): View? {
        return binding.rootLayout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadWebContent()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Without setIntent, loadWebContent would read the extras of the original intent.
        setIntent(intent)
        loadWebContent()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
                return true
            }
            finish()
            return true
        }
        // Other keys are reported as unhandled without calling the superclass.
        return false
    }

    private fun loadWebContent() {
        // A missing title gives an empty toolbar title. A missing URL leaves the current page as
        // it is.
        val title = intent.getStringExtra("title") ?: ""
        val url = intent.getStringExtra("url")

        val topBarView = binding.includeToolbar.agToolbar
        ToolbarUtils.initToolbar(this, title, topBarView)

        url?.let { binding.webView.loadUrl(it) }
    }
}
