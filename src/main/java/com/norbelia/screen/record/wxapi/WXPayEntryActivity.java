package com.norbelia.screen.record.wxapi;

import androidx.compose.runtime.internal.StabilityInferred;

import com.norbelia.total.activity.pay.AGWXPayEntryActivity;

/**
 * The WeChat SDK looks up WXPayEntryActivity in the app's wxapi package.
 */
@StabilityInferred(parameters = 0)
public final class WXPayEntryActivity extends AGWXPayEntryActivity {
}
