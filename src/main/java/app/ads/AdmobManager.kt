package app.ads

import adview.AdViewHelper
import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import banner.BannerAdHandler
import com.norbelia.total.ads.splash.SplashAdmobActivity
import com.norbelia.total.utils.LogUtils
import com.norbelia.total.utils.ScreenUtils
import com.norbelia.total.utils.ToastUtils
import com.google.android.gms.ads.MobileAds
import q8.d_2
import q8.g_2
import q8.h
import q8.i_2
import q8.l_2
import q8.m_2

// AdMob 具体实现工具
// 职责：负责 Admob 的初始化、开屏、插屏、激励、横幅实际加载与展示细节。
object AdmobManager {
    private const val TAG = "AdmobUtils"

    /**
     * One shared instance that only logs. showRewarded attaches it through getFullScreenCallback.
     */
    private val fullScreenCallback: l_2 = object : l_2() {

        override fun d() {
            // Ad events: called when the ad is shown and records an impression.
            LogUtils.e(getTag(), "Ad recorded an impression.")
        }

        override fun b() {
            // Ad events: called when the ad dismissed full screen content.
            LogUtils.e(getTag(), "Ad dismissed fullscreen content.")
        }

        override fun a() {
            // Ad events: called when the ad is clicked.
            LogUtils.e(getTag(), "Ad was clicked.")
        }

        override fun c(adError: q8.a_2) {
            // Ad events: called when the ad failed to show full screen content.
            LogUtils.e(getTag(), "Ad failed to show fullscreen content.")
        }

        override fun e() {
            // Ad events: called when the ad showed full screen content.
            LogUtils.e(getTag(), "Ad showed fullscreen content.")
        }
    }

    fun getTag(): String {
        return TAG
    }

    fun getSplashActivity(): Class<*> {
        return SplashAdmobActivity::class.java
    }

    fun initialize(context: Context, onSuccess: () -> Unit = {}) {
        // The initialization status is discarded, and onSuccess runs whenever the listener fires.
        MobileAds.initialize(context) { _ -> onSuccess() }
    }

    /**
     * 加载横幅
     */
    fun loadBanner(
        context: FragmentActivity,
        flad: FrameLayout,
        i: Int
    ) {
        val mBannerId = AdUnitIds.getBannerId()
        // With no id, only a toast is shown and flad keeps whatever it already holds.
        if (mBannerId == "") {
            ToastUtils.show("Banner广告位空")
            return
        }
        // Screen width is converted to dp before i is subtracted, so i must be given in dp.
        var widthDp = ScreenUtils.pxToDp(ScreenUtils.getScreenWidth(context))
        widthDp -= i
        if (widthDp <= 0) {
            ToastUtils.show("大小小于0  不太可能吧")
            return
        }
        // Keeps the 320:50 banner ratio. For example, 320 dp wide gives 50 dp tall, and 640 gives
        // 100.
        val heightDp = widthDp * 50 / 320
        val adView = i_2(context)
        adView.h(
            h(
                widthDp,
                heightDp
            )
        )
        adView.i(mBannerId)

        val adRequest: g_2 = g_2.a_2().c()

        // Start loading the ad in the background.
        adView.d(adRequest)
        AdViewHelper.setup(adView)

        adView.g(object : d_2() {
            override fun g(adError: m_2) {
            }

            override fun I() {
            }

            override fun k() {
            }

            // This override empties flad and tells BannerAdHandler the banner is gone.
            override fun f() {
                flad.removeAllViews()
                BannerAdHandler.onBannerRemoved(context)
            }

            override fun l() {
            }

            override fun h() {
            }
        })
        // Clearing first means repeated calls replace the banner instead of stacking new ones.
        flad.removeAllViews()
        flad.addView(adView)
    }


    fun showInterstitial(
        activity: FragmentActivity,
        adId: String = ""
    ) {
        val interstitialId = AdUnitIds.getInterstitialId()
        // The toast appears only when both ids are empty. A non-empty adId always wins over the
        // configured id.
        if (interstitialId == "" && adId == "") {
            ToastUtils.show("插屏广告位空")
            return
        }
        val showInterstitialId = if (adId == "") {
            interstitialId
        } else {
            adId
        }
        val adRequest = g_2.a_2().c()

        a9.a_2.b(
            activity,
            showInterstitialId,
            adRequest,
            object : a9.b_2() {
                override fun a(adError: m_2) {
                    // Code to be executed when an ad request fails.
                    LogUtils.i(adError.toString())
                }

                override fun b(interstitialAd: a9.a_2) {
                    // The event callback is attached before showing, so events from the show
                    // itself are logged.
                    interstitialAd.c(object : l_2() {
                        override fun d() {
                            // Ad events: called when the ad is shown and records an impression.
                            LogUtils.d(getTag(), "Ad recorded an impression.")
                        }

                        override fun b() {
                            // Ad events: called when the ad dismissed full screen content.
                            LogUtils.d(getTag(), "Ad dismissed fullscreen content.")
                        }

                        override fun a() {
                            // Ad events: called when the ad is clicked.
                        }

                        override fun c(adError: q8.a_2) {
                            // Ad events: called when the ad failed to show full screen content.
                            LogUtils.e(getTag(), "Ad failed to show fullscreen content.")
                        }

                        override fun e() {
                            // Ad events: called when the ad showed full screen content.
                            LogUtils.d(getTag(), "Ad showed fullscreen content.")
                        }
                    })
                    // The ad is shown as soon as it loads. Nothing is kept for later use.
                    interstitialAd.e(activity)
                }
            }
        )
    }


    fun showRewarded(
        activity: Activity,
        adId: String = "",
        doSomeThing: (Int) -> Unit = {}
    ) {
        val rewardedId = AdUnitIds.getRewardedId()
        // Same precedence as showInterstitial: a non-empty adId overrides the configured rewarded
        // id.
        if (rewardedId == "" && adId == "") {
            ToastUtils.show("激励广告位空")
            return
        }
        val showRewardedId = if (adId == "") {
            rewardedId
        } else {
            adId
        }
        val adRequest = g_2.a_2().c()

        g9.c_2.b(
            activity,
            showRewardedId,
            adRequest,
            object : g9.d_2() {
                // A load failure is not reported to the caller, so doSomeThing never runs in that
                // case.
                override fun a(adError: m_2) {
                    // Code to be executed when an ad request fails.
                }

                override fun b(ad: g9.c_2) {
                    val serverSideVerificationOptions =
                        g9.e_2.a_2()
                            .b("SAMPLE_CUSTOM_DATA_STRING")
                            .a()
                    // Verification options and the full-screen callback are both set before
                    // showing.
                    ad.d(serverSideVerificationOptions)
                    ad.c(getFullScreenCallback())
                    ad.e(activity) { rewardItem ->
                        // Handle the reward.
                        val rewardAmount = rewardItem.amount
                        val rewardType = rewardItem.type
                        // Only the amount reaches the caller.
                        doSomeThing(rewardAmount)
                    }

                }
            }
        )
    }

    fun getFullScreenCallback(): l_2 {
        return fullScreenCallback
    }

    fun showSplash(context: Activity, callback: l_2, onFailed: () -> Unit) {
        val splashAdId = AdUnitIds.getSplashAdId()
        // With no id nothing loads: onFailed lets the caller continue, as after a load failure.
        if (splashAdId.isEmpty()) {
            ToastUtils.show("没有开屏id")
            onFailed()
            return
        }
        val adRequest = g_2.a_2().c()
        s8.a_2.c(
            context,
            splashAdId,
            adRequest,
            object : s8.a_2.a_3() {
                override fun b(ad: s8.a_2) {
                    LogUtils.i("Ad was loaded.")
                    // The callback is attached before showing so that it receives the show events.
                    ad.d(callback)
                    ad.e(context)
                }

                override fun a(loadAdError: m_2) {
                    // The toast includes the value of loadAdError.c(), and then onFailed lets the
                    // caller continue.
                    ToastUtils.show("开屏加载失败${loadAdError.c()}")
                    onFailed()
                }

            }
        )
    }
}
