package com.norbelia.total.activity.pay

import android.content.Intent
import backend.BackendStub
import com.norbelia.screen.record.wxapi.AppRegister
import com.norbelia.screen.record.wxapi.WXPayEntryActivity
import com.norbelia.total.bean.AdminParams
import com.norbelia.total.utils.ConfigManager
import com.norbelia.total.utils.VipInfoStore
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class WeChatTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        BackendStub.start()
    }

    /**
     * Calls `onResp` directly, so no real WeChat round trip is needed; the activity is returned so
     * the caller can check it is finishing.
     */
    private fun payResult(errCode: Int): WXPayEntryActivity {
        val activity = Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get()
        activity.onResp(PayResp().apply { this.errCode = errCode })
        return activity
    }

    @Test
    fun payResponsesToastAndCloseAndOkFetchesTheVipInfo() {
        ConfigManager.saveAdminParams(AdminParams(pay_wechat_app_id = "wx-app"))
        val ok = payResult(BaseResp.ErrCode.ERR_OK)
        assertEquals("Q2", ShadowToast.getTextOfLatestToast())
        assertTrue(ok.isFinishing)
        waitUntil { app.getSharedPreferences("vip", 0).contains("vip_info") }
        assertFalse(VipInfoStore.isVip())
        // A cancel and a general error each close the screen with a toast of their own.
        for ((code, text) in listOf(BaseResp.ErrCode.ERR_USER_CANCEL to "N2", BaseResp.ErrCode.ERR_COMM to "O2")) {
            assertTrue(payResult(code).isFinishing)
            assertEquals(text, ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun withoutAWeChatAppIdTheIntentIsNotHandedOn() {
        ConfigManager.saveAdminParams(AdminParams())
        val activity = Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get()
        // Without a WeChat app id the private `api` field stays null, so the launch intent is
        // never passed on.
        assertNull(ReflectionHelpers.getField<Any?>(activity, "api"))
    }

    @Test
    fun appRegisterRegistersTheConfiguredAppId() {
        val refresh = Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP")
        // The manifest must declare a receiver for WeChat's refresh action.
        assertTrue(shadowOf(app).hasReceiverForIntent(refresh))
        AppRegister().onReceive(app, refresh)
        // With no app id configured the receiver sends no register broadcast.
        assertTrue(shadowOf(app).broadcastIntents.none { it.action == REGISTER })
        ConfigManager.saveAdminParams(AdminParams(pay_wechat_app_id = "wx-app"))
        AppRegister().onReceive(app, refresh)
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == REGISTER })
    }

    private companion object {
        /**
         * The action of the broadcast that AppRegister sends when it registers the app id.
         */
        const val REGISTER = "com.tencent.mm.plugin.openapi.Intent.ACTION_HANDLE_APP_REGISTER"
    }
}
