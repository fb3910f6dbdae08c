/*
 * Drives the Google Mobile Ads SDK for banner, interstitial, rewarded and app-open ads, taking
 * unit ids from AdUnitIds. Full-screen formats are loaded and then shown at once inside the load
 * callback, so every show is asynchronous and nothing is kept between calls. An empty id ends a
 * call with a toast before any request is made. showInterstitial and showRewarded accept an
 * explicit adId that overrides the configured one. The shared fullScreenCallback only logs and is
 * attached to rewarded ads; interstitials get their own logging callback and app-open ads use the
 * caller's.
 */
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
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions

// AdMob 具体实现工具
// 职责：负责 Admob 的初始化、开屏、插屏、激励、横幅实际加载与展示细节。
object AdmobManager {
    private const val TAG = "AdmobUtils"

    /**
     * One instance is shared by every rewarded ad shown. It only logs, so attaching it changes no
     * app state.
     */
    private val fullScreenCallback: FullScreenContentCallback = object : FullScreenContentCallback() {

        override fun onAdImpression() {
            // Ad events: called when the ad is shown and records an impression.
            LogUtils.e(getTag(), "Ad recorded an impression.")
        }

        override fun onAdDismissedFullScreenContent() {
            // Ad events: called when the ad dismissed full screen content.
            LogUtils.e(getTag(), "Ad dismissed fullscreen content.")
        }

        override fun onAdClicked() {
            // Ad events: called when the ad is clicked.
            LogUtils.e(getTag(), "Ad was clicked.")
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            // Ad events: called when the ad failed to show full screen content.
            LogUtils.e(getTag(), "Ad failed to show fullscreen content.")
        }

        override fun onAdShowedFullScreenContent() {
            // Ad events: called when the ad showed full screen content.
            LogUtils.e(getTag(), "Ad showed fullscreen content.")
        }
    }

    fun getTag(): String {
        return TAG
    }

    /**
     * Returns the AdMob splash activity class, SplashAdmobActivity.
     */
    fun getSplashActivity(): Class<*> {
        return SplashAdmobActivity::class.java
    }

    /**
     * onSuccess runs from the SDK's initialization completion listener, and the status passed to
     * that listener is ignored.
     */
    fun initialize(context: Context, onSuccess: () -> Unit = {}) {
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
        if (mBannerId == "") {
            ToastUtils.show("Banner广告位空")
            return
        }
        // The banner width is the screen width in dp minus i. A result of zero or less stops here
        // with a toast.
        var widthDp = ScreenUtils.pxToDp(ScreenUtils.getScreenWidth(context))
        widthDp -= i
        if (widthDp <= 0) {
            ToastUtils.show("大小小于0  不太可能吧")
            return
        }
        // The height keeps the 320x50 banner ratio using integer division: a 360 dp width gives
        // 360 * 50 / 320 = 56 dp, after 56.25 is truncated.
        val heightDp = widthDp * 50 / 320
        val adView = AdView(context)
        adView.setAdSize(
            AdSize(
                widthDp,
                heightDp
            )
        )
        adView.setAdUnitId(mBannerId)

        val adRequest: AdRequest = AdRequest.Builder().build()

        // Start loading the ad in the background.
        adView.loadAd(adRequest)
        AdViewHelper.setup(adView)

        // The listener is attached after loadAd. Only onAdClosed acts: it clears the container and
        // notifies BannerAdHandler with the activity.
        adView.setAdListener(object : AdListener() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
            }

            override fun onAdClicked() {
            }

            override fun onAdLoaded() {
            }

            override fun onAdClosed() {
                flad.removeAllViews()
                BannerAdHandler.onBannerRemoved(context)
            }

            override fun onAdOpened() {
            }

            override fun onAdImpression() {
            }
        })
        // Clearing first keeps a single banner in the container when loadBanner is called again.
        flad.removeAllViews()
        flad.addView(adView)
    }


    fun showInterstitial(
        activity: FragmentActivity,
        adId: String = ""
    ) {
        // A non-empty adId takes precedence. The toast and early return happen only when both the
        // configured id and adId are empty.
        val interstitialId = AdUnitIds.getInterstitialId()
        if (interstitialId == "" && adId == "") {
            ToastUtils.show("插屏广告位空")
            return
        }
        val showInterstitialId = if (adId == "") {
            interstitialId
        } else {
            adId
        }
        val adRequest = AdRequest.Builder().build()

        InterstitialAd.load(
            activity,
            showInterstitialId,
            adRequest,
            object : InterstitialAdLoadCallback() {
                // A load failure is only logged, so nothing is shown and the caller gets no
                // signal.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // Code to be executed when an ad request fails.
                    LogUtils.i(adError.toString())
                }

                // The ad is shown as soon as it loads, on the activity passed to showInterstitial,
                // with a callback that only logs.
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    interstitialAd.setFullScreenContentCallback(object : FullScreenContentCallback() {
                        override fun onAdImpression() {
                            // Ad events: called when the ad is shown and records an impression.
                            LogUtils.d(getTag(), "Ad recorded an impression.")
                        }

                        override fun onAdDismissedFullScreenContent() {
                            // Ad events: called when the ad dismissed full screen content.
                            LogUtils.d(getTag(), "Ad dismissed fullscreen content.")
                        }

                        override fun onAdClicked() {
                            // Ad events: called when the ad is clicked.
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            // Ad events: called when the ad failed to show full screen content.
                            LogUtils.e(getTag(), "Ad failed to show fullscreen content.")
                        }

                        override fun onAdShowedFullScreenContent() {
                            // Ad events: called when the ad showed full screen content.
                            LogUtils.d(getTag(), "Ad showed fullscreen content.")
                        }
                    })
                    interstitialAd.show(activity)
                }
            }
        )
    }


    fun showRewarded(
        activity: Activity,
        adId: String = "",
        doSomeThing: (Int) -> Unit = {}
    ) {
        // Uses the same id rule as showInterstitial: a non-empty adId wins, and when both ids are
        // empty the call ends with a toast.
        val rewardedId = AdUnitIds.getRewardedId()
        if (rewardedId == "" && adId == "") {
            ToastUtils.show("激励广告位空")
            return
        }
        val showRewardedId = if (adId == "") {
            rewardedId
        } else {
            adId
        }
        val adRequest = AdRequest.Builder().build()

        RewardedAd.load(
            activity,
            showRewardedId,
            adRequest,
            object : RewardedAdLoadCallback() {
                // On a load failure doSomeThing is never called, and no other callback reports the
                // failure.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // Code to be executed when an ad request fails.
                }

                override fun onAdLoaded(ad: RewardedAd) {
                    val serverSideVerificationOptions =
                        ServerSideVerificationOptions.Builder()
                            .setCustomData("SAMPLE_CUSTOM_DATA_STRING")
                            .build()
                    ad.setServerSideVerificationOptions(serverSideVerificationOptions)
                    ad.setFullScreenContentCallback(getFullScreenCallback())
                    // doSomeThing runs from the reward listener with the reward item's amount, so
                    // it is called only when the SDK grants a reward and not on dismissal.
                    ad.show(activity) { rewardItem ->
                        // Handle the reward.
                        val rewardAmount = rewardItem.amount
                        doSomeThing(rewardAmount)
                    }

                }
            }
        )
    }

    /**
     * Returns the shared logging callback, the same instance on every call.
     */
    fun getFullScreenCallback(): FullScreenContentCallback {
        return fullScreenCallback
    }

    /**
     * callback receives the app-open ad's full-screen events. onFailed covers only a missing id
     * and a load failure, so a failure to show reaches callback instead.
     */
    fun showSplash(context: Activity, callback: FullScreenContentCallback, onFailed: () -> Unit) {
        val splashAdId = AdUnitIds.getSplashAdId()
        // With no id nothing loads: onFailed lets the caller continue, as after a load failure.
        if (splashAdId.isEmpty()) {
            ToastUtils.show("没有开屏id")
            onFailed()
            return
        }
        val adRequest = AdRequest.Builder().build()
        AppOpenAd.load(
            context,
            splashAdId,
            adRequest,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    LogUtils.i("Ad was loaded.")
                    // The caller's callback is attached before show so that it also receives the
                    // events raised while showing.
                    ad.setFullScreenContentCallback(callback)
                    ad.show(context)
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // The toast includes the error's message, and then onFailed lets the
                    // caller continue.
                    ToastUtils.show("开屏加载失败${loadAdError.message}")
                    onFailed()
                }

            }
        )
    }
}
