/*
 * Decides on each call whether ads may show, and passes each request to AdmobManager. Every entry
 * point checks showsAds. That check needs admin params, a non-empty app id for the mode
 * currentMode picks, and a user who is not ad-free. When it fails, callers take the plain path:
 * the target opens directly, no banner loads, and an interstitial's callback runs at once.
 */
package app.ads

import android.app.Activity
import android.content.Intent
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import ads.VipHelper
import com.norbelia.total.bean.enuma.AdConfigMod
import com.norbelia.total.utils.ConfigManager

// 广告入口
// 职责：按当前广告模式与会员状态决定是否展示广告，交给 AdmobManager 加载与展示。
object AdHelper {

    /**
     * Intent key that carries the target class name to the splash screen; SplashAdmobActivity
     * reads it through this same constant.
     */
    const val EXTRA_TARGET = "target_activity"

    /** GroMore while its open-screen id is set, else Admob. */
    fun currentMode(): AdConfigMod =
        if (AdUnitIds.isGroMoreAvailable()) AdConfigMod.GroMore else AdConfigMod.Admob

    /** Ads are on once admin params name an app id for the current mode. */
    fun isAdEnabled(): Boolean =
        ConfigManager.getAdminParams() != null && AdUnitIds.getAppId(currentMode()).isNotEmpty()

    /**
     * Evaluated again on every call, so a change in admin params or VIP status takes effect at the
     * next request.
     */
    private fun showsAds(): Boolean = isAdEnabled() && !VipHelper.isAdFree()

    /**
     * Opens [target] behind the splash ad, or at once where ads are off, the user is ad-free or no
     * splash id is set; this screen closes either way.
     */
    fun launchActivity(activity: Activity, target: Class<*>) {
        // Both a live ad state and a splash id are needed; for example, a VIP user with every id
        // set still goes straight to target.
        val intent = if (showsAds() && AdUnitIds.getSplashAdId().isNotEmpty()) {
            Intent(activity, AdmobManager.getSplashActivity()).putExtra(EXTRA_TARGET, target.name)
        } else {
            Intent(activity, target)
        }
        activity.startActivity(intent)
        // finish runs on both branches, so the calling screen never stays in the back stack.
        activity.finish()
    }

    /** Fills [frame] with a banner as wide as the screen. */
    fun loadAd(activity: FragmentActivity, frame: FrameLayout) {
        if (showsAds()) {
            AdmobManager.loadBanner(activity, frame, 0)
        }
    }

    fun showAd(activity: FragmentActivity, onDone: () -> Unit) = showAd(activity, true, onDone)

    /**
     * An interstitial ([interstitial] true), after which [onDone] runs, or a rewarded ad whose
     * reward runs [onDone]. Without ads an interstitial is passed over; a reward is never given.
     */
    fun showAd(activity: FragmentActivity, interstitial: Boolean, onDone: () -> Unit) {
        if (!showsAds()) {
            if (interstitial) onDone()
            return
        }
        if (interstitial) {
            AdmobManager.showInterstitial(activity)
            // onDone runs as soon as showInterstitial returns.
            onDone()
        } else {
            AdmobManager.showRewarded(activity) { onDone() }
        }
    }
}
