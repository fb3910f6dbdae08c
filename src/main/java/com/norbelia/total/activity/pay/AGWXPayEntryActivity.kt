/*
 * Receives WeChat payment results: onCreate and onNewIntent pass the current intent to an IWXAPI
 * built from the configured app id, and the SDK calls back onResp with this activity as the
 * handler. For a pay response, success shows a message and asks the view model for VIP info,
 * saving any returned VIPInfo to VipInfoStore. Cancel and communication errors show their own
 * messages, and then the activity finishes. When no app id is configured, the api is never created
 * and no intent is handled.
 */
package com.norbelia.total.activity.pay

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.norbelia.screen.record.R
import com.norbelia.total.bean.VIPInfo
import com.norbelia.total.utils.AppHelper
import com.norbelia.total.utils.LogUtils
import com.norbelia.total.utils.VipInfoStore
import com.norbelia.total.viewmodel.AGVIpViewModel
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import config.AGVideoTotalBean
import dagger.hilt.android.AndroidEntryPoint
import toast.ToastHelper

/**
 * 微信支付 回调
 */
@AndroidEntryPoint
open class AGWXPayEntryActivity : Hilt_AGWXPayEntryActivity(), IWXAPIEventHandler {

    /**
     * Assigned in onCreate only when a non-empty app id exists, which is why onNewIntent checks
     * isInitialized before using it.
     */
    lateinit var api: IWXAPI

    private val tag = "WXEntryActivity"

    val viewModel by viewModels<AGVIpViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val wxAppId = AGVideoTotalBean.getWxAppId()
        if (wxAppId != null && wxAppId.isNotEmpty()) {
            api = WXAPIFactory.createWXAPI(this, wxAppId)

            api.handleIntent(intent, this)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes getIntent return this newest intent rather than the one that first
        // launched the activity.
        setIntent(intent)

        if (::api.isInitialized) {
            api.handleIntent(intent, this)
        }
    }

    /**
     * Requests are ignored; only responses are acted on.
     */
    override fun onReq(baseReq: BaseReq) {
    }

    override fun onResp(baseResp: BaseResp) {

        val payResp = baseResp as PayResp

        val orderId = payResp.extData

        LogUtils.log(tag, "order_id " + orderId)
        LogUtils.log(tag, "order_id prepayId " + payResp.prepayId)
        LogUtils.log(tag, "order_id returnKey " + payResp.returnKey)

        // Only pay commands reach the error-code switch and finish; any other response type leaves
        // the activity open.
        if (baseResp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {

            // An error code other than these three shows no message, but the activity still
            // finishes.
            when (baseResp.errCode) {
                BaseResp.ErrCode.ERR_OK -> {
                    ToastHelper.showRes(R.string.Q2)
                    val token = AppHelper.getToken(this)
                    val packageName = this.packageName
                    // The failure callback is empty, so a failed VIP refresh gives no feedback.
                    viewModel.getVipInfo(
                        token,
                        packageName,
                        { data: VIPInfo ->
                            VipInfoStore.save(
                                data
                            )
                        },
                        { _ -> }
                    )
                }

                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    ToastHelper.showRes(R.string.N2)
                }

                BaseResp.ErrCode.ERR_COMM -> {
                    ToastHelper.showRes(R.string.O2)
                }
            }
            finish()
        }
    }
}
