/*
 * Whenever a broadcast arrives, creates an API instance with the configured WeChat app id and
 * registers that id, doing nothing when the id is null or empty.
 */
package com.norbelia.total.activity.pay

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import config.AGVideoTotalBean

abstract class WxRegisterReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val wxAppId = AGVideoTotalBean.getWxAppId()
        if (wxAppId != null && wxAppId.isNotEmpty()) {
            WXAPIFactory.createWXAPI(context, wxAppId, false).registerApp(wxAppId)
        }
    }
}
