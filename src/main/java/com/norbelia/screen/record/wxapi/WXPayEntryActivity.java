/*
 * Declares no members; all behavior is inherited from AGWXPayEntryActivity.
 */
package com.norbelia.screen.record.wxapi;

import com.norbelia.total.activity.pay.AGWXPayEntryActivity;

public final class WXPayEntryActivity extends AGWXPayEntryActivity {
}
