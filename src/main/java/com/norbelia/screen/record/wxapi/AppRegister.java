package com.norbelia.screen.record.wxapi;

import androidx.compose.runtime.internal.StabilityInferred;

import com.norbelia.total.activity.pay.WxRegisterReceiver;

/**
 * An empty subclass that places WxRegisterReceiver under this app's package.
 */
@StabilityInferred(parameters = 0)
public final class AppRegister extends WxRegisterReceiver {
}
