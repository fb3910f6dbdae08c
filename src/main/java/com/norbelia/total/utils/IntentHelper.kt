/*
 * Builds explicit intents for WebViewActivity that carry "url" and "title" extras; the agreement
 * page takes both from string resources.
 */
package com.norbelia.total.utils

import android.app.Activity
import android.content.Intent
import com.norbelia.screen.record.R
import com.norbelia.total.activity.WebViewActivity

/** Opens web pages in the app's WebViewActivity. */
object IntentHelper {

    /**
     * The title defaults to an empty string when the caller gives none.
     */
    fun openUrl(activity: Activity, url: String, title: String = "") {
        activity.startActivity(Intent(activity, WebViewActivity::class.java).putExtra("url", url).putExtra("title", title))
    }

    fun openAgreement(activity: Activity) {
        openUrl(activity, activity.getString(R.string.agreement_url), activity.getString(R.string.agreement_title))
    }
}
