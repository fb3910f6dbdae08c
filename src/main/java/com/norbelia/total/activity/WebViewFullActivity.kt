/*
 * Shows a web page full screen with a close button, loading the URL from the intent or a fixed
 * home address when none is given. A new intent delivered to a running instance reloads with its
 * URL. Back walks the WebView history before finishing.
 */
package com.norbelia.total.activity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import com.norbelia.total.activity.base.BaseBindingActivity
import com.norbelia.total.bean.ActionBarAndStatusBar
import com.norbelia.total.databinding.ActivityWebviewFullBinding

class WebViewFullActivity : BaseBindingActivity<ActivityWebviewFullBinding>(
    ActivityWebviewFullBinding::inflate
) {

    override fun getActionBarAndStatusBar(): ActionBarAndStatusBar {
        return ActionBarAndStatusBar.FullScreen
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadUrlFromIntent()
        bindListeners()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Without setIntent, loadUrlFromIntent would reload the first intent's URL.
        setIntent(intent)
        loadUrlFromIntent()
    }

    private fun loadUrlFromIntent() {
        // A missing URL still loads a page: the fallback address.
        val url = intent.getStringExtra("url") ?: "https://www.app-home.example"
        binding.webView.loadUrl(url)
    }

    private fun bindListeners() {
        binding.btnClose.setOnClickListener {
            finish()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
                return true
            }
            finish()
            // The back key is always consumed: it either goes back one page or finishes the
            // activity.
            return true
        }
        return false
    }
}
