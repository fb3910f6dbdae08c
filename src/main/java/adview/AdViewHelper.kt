/*
 * Replaces an ad view's layout params, which only take effect once the view sits in a FrameLayout.
 */
package adview

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

object AdViewHelper {

    /** Centres a banner view in the ad frame at its own size. */
    fun setup(adView: View) {
        adView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER
        )
    }
}
