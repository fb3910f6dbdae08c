/*
 * Declares no members; all behavior is inherited from WxRegisterReceiver.
 */
package com.norbelia.screen.record.wxapi;

import com.norbelia.total.activity.pay.WxRegisterReceiver;

public final class AppRegister extends WxRegisterReceiver {
}
