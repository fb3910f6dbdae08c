package com.norbelia.total.ads.splash

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.ads.AdCallbackImpl
import app.ads.AdHelper
import app.ads.AdmobManager
import com.norbelia.total.activity.base.AGBaseActivity
import q8.a_2
import q8.l_2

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
        Handler(Looper.getMainLooper()).postDelayed(callback::onAdLoadTimeout, TIMEOUT_MS)
        AdmobManager.showSplash(this, object : l_2() {
            override fun b() = callback.adClose()

            override fun c(adError: a_2) = callback.adFail()
        }) { callback.adFail() }
    }

    private fun goOn() {
        if (done) return
        done = true
        startActivity(Intent(this, Class.forName(intent.getStringExtra(AdHelper.EXTRA_TARGET)!!)))
        finish()
    }

    private companion object {
        const val TIMEOUT_MS = 5000L
    }
}
