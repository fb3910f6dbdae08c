/*
 * Exercises ad handling under Robolectric: which unit ids AdUnitIds picks from the saved admin
 * params, and how AdHelper and AdmobManager treat banner, interstitial, rewarded and splash ads
 * with and without ids. Each test saves its params first, then checks views, toasts, logs, started
 * activities or callback counts.
 */
package app.ads

import android.os.Looper
import android.widget.FrameLayout
import com.norbelia.total.activity.AGLoginActivity
import com.norbelia.total.ads.splash.SplashAdmobActivity
import com.norbelia.total.bean.AdminParams
import com.norbelia.total.bean.enuma.AdConfigMod
import com.norbelia.total.utils.ConfigManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AdsTest {

    /**
     * Created on first use, so tests that save their params first start it afterwards.
     */
    private val activity by lazy { Robolectric.buildActivity(AGLoginActivity::class.java).setup().get() }

    /**
     * Drains the main looper so posted ad callbacks have run before the asserts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Saves AdMob-only params. An empty string means no id, and every default is empty.
     */
    private fun admob(
        banner: String = "", interstitial: String = "", rewarded: String = "", open: String = "",
    ) = ConfigManager.saveAdminParams(
        AdminParams(
            admob_app_id = "app", admob_banner_id = banner, admob_interstitial_id = interstitial,
            admob_rewarded = rewarded, admob_app_open = open,
        )
    )

    @Test
    fun idsFollowTheMode() {
        // A pangolin_gro_more_open_screen_id makes the mode GroMore, with ids taken from the
        // pangolin fields. Without it the mode is Admob, and its empty ids are returned even
        // though the pangolin ids remain.
        ConfigManager.saveAdminParams(
            AdminParams(pangolin_gro_more_open_screen_id = "gro", pangolin_open_screen_id = "pan", pangolin_banner_id = "pb")
        )
        assertEquals(AdConfigMod.GroMore, AdHelper.currentMode())
        assertEquals("gro", AdUnitIds.getSplashAdId())
        assertEquals("pb", AdUnitIds.getBannerId())
        ConfigManager.saveAdminParams(AdminParams(pangolin_open_screen_id = "pan", pangolin_banner_id = "pb"))
        assertEquals(AdConfigMod.Admob, AdHelper.currentMode())
        assertEquals("", AdUnitIds.getSplashAdId())
        assertEquals("", AdUnitIds.getBannerId())
    }

    @Test
    fun bannerFillsTheFrameUntilClosed() {
        admob(banner = "banner")
        val frame = FrameLayout(activity)
        // loadAd adds one banner view to the frame, and clicking that view removes it.
        AdHelper.loadAd(activity, frame)
        idle()
        assertEquals(1, frame.childCount)
        frame.getChildAt(0).performClick()
        assertEquals(0, frame.childCount)

        // Calling loadBanner directly with a size of 100000 gives a warning toast. With no banner
        // id it gives another toast and adds no view.
        AdmobManager.loadBanner(activity, frame, 100000)
        assertEquals("大小小于0  不太可能吧", ShadowToast.getTextOfLatestToast())
        admob()
        AdmobManager.loadBanner(activity, frame, 0)
        assertEquals("Banner广告位空", ShadowToast.getTextOfLatestToast())
        assertEquals(0, frame.childCount)
    }

    @Test
    fun interstitialShowsWithAnExplicitIdOrToastsWithoutAny() {
        admob()
        // With no id the call only toasts. An explicit id bypasses the saved params, and the run
        // ends with the dismiss line logged under AdmobUtils.
        AdmobManager.showInterstitial(activity)
        assertEquals("插屏广告位空", ShadowToast.getTextOfLatestToast())
        AdmobManager.showInterstitial(activity, "explicit")
        idle()
        assertTrue(ShadowLog.getLogsForTag("AdmobUtils").any { it.msg == "Ad dismissed fullscreen content." })
    }

    @Test
    fun rewardedAdHandsItsAmountToTheCaller() {
        admob(rewarded = "rewarded")
        var amount = 0
        // The reward amount arrives after the looper drains, and 1 is expected.
        AdmobManager.showRewarded(activity) { amount = it }
        idle()
        assertEquals(1, amount)
    }

    @Test
    fun splashAdShowsThenTheTargetOpens() {
        admob(open = "open")
        // The target is not opened directly. SplashAdmobActivity opens first, and after its ad it
        // starts the target and finishes.
        AdHelper.launchActivity(activity, AGLoginActivity::class.java)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val splashIntent = app.nextStartedActivity
        assertEquals(SplashAdmobActivity::class.java.name, splashIntent.component!!.className)
        val splash = Robolectric.buildActivity(SplashAdmobActivity::class.java, splashIntent).setup().get()
        idle()
        assertEquals(AGLoginActivity::class.java.name, app.nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun splashLoadFailureOrMissingIdToastsAndCallsOnFailed() {
        // A blank but non-empty id is tried and fails later, so the looper must drain before
        // onFailed runs. An empty id fails at once, with a different toast.
        admob(open = " ")
        var failed = false
        AdmobManager.showSplash(activity, object : com.google.android.gms.ads.FullScreenContentCallback() {}) { failed = true }
        idle()
        assertTrue(failed)
        assertEquals("开屏加载失败no ad unit id", ShadowToast.getTextOfLatestToast())

        admob()
        failed = false
        AdmobManager.showSplash(activity, object : com.google.android.gms.ads.FullScreenContentCallback() {}) { failed = true }
        assertTrue(failed)
        assertEquals("没有开屏id", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun adCallbackPaths() {
        var calls = 0
        // Timeout, close and fail each run the lambda once, giving 3. Skip shows a dialog instead
        // and leaves the count at 3.
        val callback = AdCallbackImpl(activity, { calls++ }, 0.5f)
        callback.onAdLoadTimeout()
        callback.adClose()
        callback.adFail()
        assertEquals(3, calls)
        callback.adSkip()
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
        assertEquals(3, calls)
    }
}
