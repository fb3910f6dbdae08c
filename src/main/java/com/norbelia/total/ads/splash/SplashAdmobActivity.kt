/*
 * A splash screen that starts a 5-second timeout and the splash ad together. Every outcome goes
 * through AdCallbackImpl to goOn, which opens the target screen at most once.
 */
package com.norbelia.total.ads.splash

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.ads.AdCallbackImpl
import app.ads.AdHelper
import app.ads.AdmobManager
import com.norbelia.total.activity.base.AGBaseActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Shows the splash ad, then opens the screen named by AdHelper.EXTRA_TARGET. Its events go
 * through AdCallbackImpl: dismissed or timed out goes on, a failure to load or show tries
 * AdHelper.showAd first.
 */
class SplashAdmobActivity : AGBaseActivity() {

    private var done = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val callback = AdCallbackImpl(this, ::goOn, 1f)
        // The timeout can still fire after an ad has closed; the done flag in goOn makes whichever
        // outcome comes second do nothing.
        Handler(Looper.getMainLooper()).postDelayed(callback::onAdLoadTimeout, TIMEOUT_MS)
        AdmobManager.showSplash(this, object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() = callback.adClose()

            override fun onAdFailedToShowFullScreenContent(adError: AdError) = callback.adFail()
        }) { callback.adFail() }
    }

    private fun goOn() {
        if (done) return
        done = true
        // EXTRA_TARGET must hold a loadable class name, as AdHelper.launchActivity supplies
        // through target.name.
        startActivity(Intent(this, Class.forName(intent.getStringExtra(AdHelper.EXTRA_TARGET)!!)))
        finish()
    }

    private companion object {
        const val TIMEOUT_MS = 5000L
    }
}
