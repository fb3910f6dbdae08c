package com.norbelia.total.activity

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import backend.BackendStub
import com.norbelia.screen.record.R
import com.norbelia.total.activity.integral.ExchangeVipActivity
import com.norbelia.total.bean.AdminParams
import com.norbelia.total.databinding.ActivityOpenVipBinding
import com.norbelia.total.utils.ConfigManager
import com.norbelia.total.utils.SessionManager
import com.norbelia.total.utils.VipInfoStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import testing.signIn
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class VipOpenActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        BackendStub.start()
    }

    private fun open(): Pair<VipOpenActivity, ActivityOpenVipBinding> {
        val activity = Robolectric.buildActivity(VipOpenActivity::class.java).setup().get()
        val b = activity.getBinding()
        // Both texts come from backend answers, so clicks before this wait would act on a screen
        // that is not yet filled in.
        waitUntil { b.tvPrivileges.text.isNotEmpty() && b.tvVipStatus.text.isNotEmpty() }
        return activity to b
    }

    /**
     * Runs the tasks queued on the main looper, such as the work started by a dialog button.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The cast fails the test if the newest dialog is not an AppCompat AlertDialog.
     */
    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun showsDeviceStatusPlansAndPayButtons() {
        val (activity, b) = open()
        assertEquals("Not VIP", b.tvVipStatus.text.toString())
        assertEquals("Not a VIP yet", b.tvVipMsg.text.toString())
        assertEquals("No ads, every resolution and frame rate, no length limit.", b.tvPrivileges.text.toString())
        // Plan buttons show the duration and price on two lines; plan 3 is one year at 98.0 and
        // plan 4 is permanent at 168.0.
        assertEquals("1 year\n￥98.0", b.aviRadio3.text.toString())
        assertEquals("For ever\n￥168.0", b.aviRadio4.text.toString())
        assertTrue(b.rbAlipay.isShown && b.rbWechat.isShown)
        // Copying puts the shown device id as the clipboard's first item and confirms with a
        // "Copied" toast.
        b.tvCopyDeviceId.performClick()
        val clip = (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(b.tvDeviceId.text.toString(), clip.getItemAt(0).text.toString())
        assertEquals("Copied", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun payButtonsFollowThePayAppIds() {
        val (activity, b) = open()
        val render = { params: AdminParams ->
            ReflectionHelpers.callInstanceMethod<Unit>(activity, "renderAdminParams", ClassParameter.from(AdminParams::class.java, params))
        }
        // With only a WeChat app id set, the Alipay option is hidden, WeChat becomes checked and
        // `type` switches to 2.
        render(AdminParams(permanent_price = 1.0, pay_wechat_app_id = "wx"))
        assertFalse(b.rbAlipay.isShown)
        assertTrue(b.rbWechat.isChecked)
        assertEquals(2, activity.type)
        // With only an Alipay app id, the WeChat option is hidden in turn.
        render(AdminParams(permanent_price = 1.0, pay_alipay_app_id = "ali"))
        assertFalse(b.rbWechat.isShown)
        // With both the stored and the rendered params empty, plan buttons 1 and 4 are hidden too.
        ConfigManager.saveAdminParams(AdminParams())
        render(AdminParams())
        assertFalse(b.aviRadio1.isShown || b.aviRadio4.isShown)
    }

    @Test
    fun pricesFollowThePlanAndTheAdPlanKeepsTheLast() {
        val (activity, _) = open()
        val params = AdminParams(month_price_1 = 1.0, month_price_3 = 3.0, month_price_12 = 12.0, permanent_price = 99.5)
        // Plan 2 takes `month_price_3`, giving a price of 3.0.
        activity.updatePriceForPlan(2, params)
        assertEquals(3.0, ReflectionHelpers.getField<Double>(activity, "price"), 0.0)
        // Plan 5 leaves the price as it was (still 3.0), while plan 4 takes `permanent_price`,
        // giving 99.5.
        activity.updatePriceForPlan(5, params)
        assertEquals(3.0, ReflectionHelpers.getField<Double>(activity, "price"), 0.0)
        activity.updatePriceForPlan(4, params)
        assertEquals(99.5, ReflectionHelpers.getField<Double>(activity, "price"), 0.0)
    }

    @Test
    fun openVipConfirmsCreatesTheOrderAndPaymentLeavesTheUserUnpaid() {
        // A signed-in user lets the order be created on the server.
        signIn("erin")
        val (_, b) = open()
        b.aviRadio3.isChecked = true
        b.tvOpenVip.performClick()
        val confirm = latestDialog()
        // The confirm text formats the price with two decimals, so 98.0 shows as ￥98.00.
        assertEquals("Buy 1 year VIP for ￥98.00?", confirm.findViewById<TextView>(android.R.id.message)!!.text.toString())
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Payment not completed: payment not completed" }
        assertTrue(b.cbPayNotice.isChecked)

        b.rbWechat.isChecked = true
        b.tvOpenVip.performClick()
        // Choosing WeChat stops early with a toast, and the VIP state stays off.
        waitUntil { ShadowToast.getTextOfLatestToast() == "WeChat is not installed" }
        assertFalse(VipInfoStore.isVip())

        // Saving params with only an Alipay id while WeChat is selected makes the click refuse at
        // once; `reset` clears older toasts so the check sees only the new one.
        ConfigManager.saveAdminParams(AdminParams(pay_alipay_app_id = "ali"))
        ShadowToast.reset()
        b.tvOpenVip.performClick()
        assertEquals("This way of paying is not set up", ShadowToast.getTextOfLatestToast())
        // No dialog is left showing, so this refusal happens before any loading or confirm dialog
        // stays open.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun watchAdPlanShowsTheRewardedAdThenBillingRefuses() {
        val (_, b) = open()
        // Plan 4 is the one selected when the screen opens.
        assertTrue(b.aviRadio4.isChecked)
        // Selecting the ad plan relabels the open button; the click then shows a rewarded ad, and
        // billing's refusal reaches a toast starting "payment refused".
        b.aviRadio0.performClick()
        assertEquals("Watch an ad for a day of VIP", b.tvOpenVip.text.toString())
        b.tvOpenVip.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast()?.startsWith("payment refused") == true }
        assertFalse(VipInfoStore.isVip())
    }

    @Test
    fun logInRefreshAndDeleteTheAccount() {
        val (activity, b) = open()
        assertEquals("Log in", b.tvLogin.text.toString())
        b.tvLogin.performClick()
        // "Log in" starts AGLoginActivity for a result.
        val login = shadowOf(activity).nextStartedActivityForResult
        assertEquals(AGLoginActivity::class.java.name, login.intent.component!!.className)
        // The session is stored before the OK result is delivered, so the refresh that follows
        // finds a logged-in user.
        signIn("frank")
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, null)
        waitUntil { b.tvLogin.text.toString() == "Logged in" }
        assertEquals("User id: ${SessionManager.getUserId()}", b.tvUserId.text.toString())

        // A second tap while logged in shows no toast and leaves the user id visible.
        b.tvLogin.performClick()
        waitUntil { ShadowToast.shownToastCount() == 0 && b.tvUserId.isShown }

        b.tvDeleteAccount.performClick()
        // Confirming the delete dialog and running the looper clears the session: the button reads
        // "Log in" again, the user id is hidden and the token is empty.
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        waitUntil { b.tvLogin.text.toString() == "Log in" }
        assertFalse(b.tvUserId.isShown)
        assertEquals("", SessionManager.getToken())
    }

    @Test
    fun linksOpenTheirPagesDialogsAndScreens() {
        val (_, b) = open()
        // Clicks the view and returns the next activity start recorded for the application, taking
        // it off the queue.
        val started = { view: View ->
            view.performClick()
            shadowOf(app).nextStartedActivity
        }
        // The tutorial link opens a page whose address is passed in the "url" extra.
        assertEquals("https://www.bilibili.com/video/BV1RH4y1X7yt/", started(b.tvTutorial).getStringExtra("url"))
        val agreement = started(b.tvAgreementVip)
        assertEquals(WebViewActivity::class.java.name, agreement.component!!.className)
        assertEquals(app.getString(R.string.agreement_url), agreement.getStringExtra("url"))
        assertEquals(ExchangeVipActivity::class.java.name, started(b.tvExchangeVip).component!!.className)
        assertEquals(AGShareGetVipActivity::class.java.name, started(b.tvLikeGetVip).component!!.className)
        // Each of these views opens exactly one new dialog instead of starting a screen.
        for (view in listOf(b.tvPrivacy, b.tvMembershipRules, b.btnHelp)) {
            val before = ShadowDialog.getShownDialogs().size
            view.performClick()
            assertEquals(before + 1, ShadowDialog.getShownDialogs().size)
        }
    }
}
