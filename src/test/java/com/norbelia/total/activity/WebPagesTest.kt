/*
 * Checks the two web screens under Robolectric, using the shadow WebView's record of loaded URLs
 * and its history. `page` builds the launch intent from "title" and "url" extras, and
 * `controller.newIntent` delivers new ones to the running WebViewActivity. `back` calls
 * `onKeyDown` directly with a back key. In both screens that steps back through WebView history
 * first and only then closes the activity.
 */
package com.norbelia.total.activity

import android.content.Intent
import android.view.KeyEvent
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import com.norbelia.screen.record.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebPagesTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Extras left null are still put on the intent, which is how the test sends a missing URL.
     */
    private fun page(url: String?, title: String? = null) =
        Intent(app, WebViewActivity::class.java).putExtra("title", title).putExtra("url", url)

    /**
     * Returns what `onKeyDown` returns, so the tests can check that the back key was handled.
     */
    private fun back(activity: android.app.Activity) =
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))

    @Test
    fun pageShowsItsTitleAndWalksBackThroughHistory() {
        val controller = Robolectric.buildActivity(WebViewActivity::class.java, page("https://a.example/", "Terms")).setup()
        val activity = controller.get()
        val web = activity.findViewById<WebView>(R.id.webView)!!
        assertEquals("Terms", activity.findViewById<Toolbar>(R.id.includeToolbar)!!.title)
        assertEquals("https://a.example/", shadowOf(web).lastLoadedUrl)

        // A new intent delivered to the running activity loads its URL and replaces the toolbar
        // title.
        controller.newIntent(page("https://b.example/", "Privacy"))
        assertEquals("https://b.example/", shadowOf(web).lastLoadedUrl)
        assertEquals("Privacy", activity.findViewById<Toolbar>(R.id.includeToolbar)!!.title)

        // An intent with no URL leaves the current page loaded.
        controller.newIntent(page(null))
        assertEquals("https://b.example/", shadowOf(web).lastLoadedUrl)

        shadowOf(web).pushEntryToHistory("https://a.example/")
        shadowOf(web).pushEntryToHistory("https://b.example/")
        // With two history entries, the first back steps the WebView back to the earlier page and
        // the activity keeps running.
        assertTrue(back(activity))
        assertFalse(activity.isFinishing)
        assertEquals("https://a.example/", web.url)
        // With no history left, back still counts as handled but finishes the activity.
        assertTrue(back(activity))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun fullPageLoadsItsDefaultAndCloses() {
        // Started with no extras, the full-page screen loads its built-in home page.
        val activity = Robolectric.buildActivity(WebViewFullActivity::class.java).setup().get()
        val web = activity.findViewById<WebView>(R.id.webView)!!
        assertEquals("https://www.app-home.example", shadowOf(web).lastLoadedUrl)
        shadowOf(web).pushEntryToHistory("https://www.app-home.example")
        shadowOf(web).pushEntryToHistory("https://c.example/")
        assertTrue(back(activity))
        assertFalse(activity.isFinishing)
        // The close button finishes the activity even though WebView history remains.
        activity.findViewById<android.view.View>(R.id.btnClose)!!.performClick()
        assertTrue(activity.isFinishing)
    }
}
