/*
 * Only logs: it writes a LogUtils line tagged BannerAdHandler with the context's simple class
 * name.
 */
package banner

import android.content.Context
import com.norbelia.total.utils.LogUtils

object BannerAdHandler {

    /** Called once a closed banner has been taken out of its frame. */
    fun onBannerRemoved(context: Context) {
        LogUtils.log("BannerAdHandler", "banner removed from ${context.javaClass.simpleName}")
    }
}
