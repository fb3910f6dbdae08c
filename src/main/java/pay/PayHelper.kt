/*
 * Reads payment settings from the admin params and starts a purchase with either WeChat or Alipay.
 * The WeChat branch only sends a request built from the server's order. The Alipay branch takes
 * the SDK's result map; on success it refreshes the VIP info and stores it.
 */
package pay

import androidx.fragment.app.FragmentActivity
import com.alipay.sdk.app.PayTask
import com.norbelia.screen.record.R
import com.norbelia.total.bean.PayOrder
import com.norbelia.total.utils.AppHelper
import com.norbelia.total.utils.ConfigManager
import com.norbelia.total.utils.VipInfoStore
import com.norbelia.total.viewmodel.AGVIpViewModel
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import toast.ToastHelper

object PayHelper {

    /** The permanent plan is on sale: the admin params give it a price. */
    fun isPermanentOnly(): Boolean = (ConfigManager.getAdminParams()?.permanent_price ?: 0.0) > 0

    /**
     * Both ids are null when no admin params are saved or the params carry no id.
     */
    fun getAlipayAppId(): String? = ConfigManager.getAdminParams()?.pay_alipay_app_id

    fun getWechatAppId(): String? = ConfigManager.getAdminParams()?.pay_wechat_app_id

    /**
     * Pays [order] with WeChat ([type] 2), whose answer comes to WXPayEntryActivity, or with Alipay
     * (any other type), whose answer comes back here.
     */
    fun startPay(activity: FragmentActivity, order: PayOrder, type: Int, viewModel: AGVIpViewModel) {
        // Any type other than 2 falls through to Alipay, so an unknown type is paid with the
        // order's order_string.
        if (type == 2) {
            val request = PayReq().apply {
                appId = order.app_id
                partnerId = order.partner_id
                prepayId = order.prepay_id
                nonceStr = order.nonce_str
                timeStamp = order.timestamp
                packageValue = order.package_value
                sign = order.sign
                // extData carries the order id along with the request, since the result is handled
                // outside this method.
                extData = order.order_id
            }
            // If sendReq returns false, the request never reached WeChat, so the user is told
            // WeChat is unavailable. A successful send shows no toast here.
            if (!WXAPIFactory.createWXAPI(activity, order.app_id).sendReq(request)) {
                ToastHelper.showToast(R.string.wechat_unavailable)
            }
            return
        }
        // payV2 returns only when the Alipay flow ends, with its result as a string map. The true
        // asks the SDK to show its loading indicator.
        val result = PayTask(activity).payV2(order.order_string, true)
        // Only resultStatus 9000 counts as paid. Any other status, including a missing one, shows
        // the memo the SDK returned.
        if (result["resultStatus"] == "9000") {
            // Refreshes the VIP info with the stored token and this package name and saves the
            // answer. A failed refresh is ignored.
            viewModel.getVipInfo(AppHelper.getToken(activity), activity.packageName, { VipInfoStore.save(it) }, {})
            ToastHelper.showToast(R.string.Q2)
        } else {
            ToastHelper.showToast(activity.getString(R.string.pay_not_completed, result["memo"]))
        }
    }
}
