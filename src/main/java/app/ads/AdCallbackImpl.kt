/*
 * Turns AdCallback events into one finish callback. Timeout and close call it at once, while a
 * failure first runs AdHelper.showAd and calls it from that completion.
 */
package app.ads

import androidx.fragment.app.FragmentActivity
import callback.AdCallback
import com.norbelia.total.utils.PrivacyDialogUtils

// 广告回调实现类
// 职责：对接广告生命周期事件，转发结束回调并提供展示比例，失败时交给 AdHelper 展示广告。
class AdCallbackImpl(
    private val activity: FragmentActivity,
    private val callback: () -> Unit,
    private val ratio: Float,
) : AdCallback {
    override fun onAdLoadTimeout() {
        callback()
    }

    override fun adClose() {
        callback()
    }

    /**
     * Skipping never calls the finish callback; it opens the privacy dialog instead.
     */
    override fun adSkip() {
        PrivacyDialogUtils.showPrivacyDialog(activity)
    }

    override fun getRatio(): Float {
        return ratio
    }

    override fun adFail() {
        AdHelper.showAd(activity) {
            // 广告处理完成后的回调
            callback()
        }
    }
}
