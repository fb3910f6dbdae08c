/*
 * Drives a membership purchase screen. On every resume it fetches membership status and
 * admin-configured prices, saves both, and rebuilds the plan radios, price labels and
 * payment-method choices from them. Picking a plan updates selectedPlan, price and the tips. The
 * open button then either plays a rewarded ad (plan 5) or, after an optional login and a
 * confirmation dialog, submits an order and passes the result to PayHelper. selectedPlan, payType
 * and price are shared mutable state read by the later steps, so prices only reflect the server
 * once renderAdminParams has run.
 */
package com.norbelia.total.activity

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import app.ads.AdHelper
import ads.VipHelper
import com.norbelia.screen.record.R
import com.norbelia.total.activity.integral.ExchangeVipActivity
import com.norbelia.total.bean.AdminParams
import com.norbelia.total.databinding.ActivityOpenVipBinding
import com.norbelia.total.utils.AppHelper
import com.norbelia.total.utils.ChannelHelper
import com.norbelia.total.utils.ClipboardHelper
import com.norbelia.total.utils.ConfigManager
import com.norbelia.total.utils.IntentHelper
import com.norbelia.total.utils.LogUtils
import com.norbelia.total.utils.LoginHelper
import com.norbelia.total.utils.PrivacyDialogUtils
import com.norbelia.total.utils.ThemeHelper
import com.norbelia.total.utils.TipsHelper
import com.norbelia.total.utils.UserHelper
import com.norbelia.total.utils.VipInfoStore
import com.norbelia.total.viewmodel.AGLoginViewModel
import com.norbelia.total.viewmodel.AGVIpViewModel
import com.norbelia.total.viewmodel.AGViewModel
import dagger.hilt.android.AndroidEntryPoint
import dialog.DeleteAccountDialog
import dialog.DialogHelper
import pay.PayHelper
import toast.ToastHelper

@AndroidEntryPoint
class VipOpenActivity :
    Hilt_VipOpenActivity<ActivityOpenVipBinding>(ActivityOpenVipBinding::inflate) {

    /**
     * Tag passed to LogUtils.debug for this activity's log lines.
     */
    private val tag = "VipOpenActivity"

    /**
     * 充值选项 ： 1 月费、2 季费、3 年费、4 永久、5 看广告
     */
    private var selectedPlan = 1

    /**
     * 支付类型 ： 支付宝、微信支付
     */
    private var payType = 1

    /**
     * 支付金额，随支付选项变化
     */
    private var price = 99.0

    /**
     * Hilt view models scoped to this activity: viewModel loads admin params, vipViewModel loads
     * membership, submits orders and claims ad rewards, and loginViewModel refreshes and deletes
     * the account.
     */
    val viewModel: AGViewModel by viewModels()
    val vipViewModel: AGVIpViewModel by viewModels()
    val loginViewModel: AGLoginViewModel by viewModels()

    /**
     * Only wires the static UI. Data loading waits for onResume, which runs after this, so the
     * listeners exist before the first fetch returns.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThemeHelper.setup(this)
        updateLoginButton()
        setupListeners()
    }

    /**
     * Applies the default radio after renderAdminParams has installed the rgVipType listener.
     * Checking a radio therefore fires that listener and updates selectedPlan and price. When
     * permanent-only pricing is on, the permanent radio is checked last and wins over the ad
     * radio.
     */
    private fun initPayRadios() {
        getBinding().aviRadio0.visibility =
            if (!VipInfoStore.isVip()) View.VISIBLE else View.GONE
        if (AdHelper.isAdEnabled() && !VipHelper.isAdFree()) {
            if (getBinding().aviRadio0.visibility == View.VISIBLE) {
                getBinding().aviRadio0.isChecked = true
            }
        }
        if (PayHelper.isPermanentOnly()) {
            getBinding().aviRadio4.isChecked = true
        }
    }

    private fun setupListeners() {

        getBinding().btnBack.setOnClickListener { finish() }
        getBinding().tvTutorial.setOnClickListener {
            IntentHelper.openUrl(
                this,
                "https://www.bilibili.com/video/BV1RH4y1X7yt/",
            )
        }
        getBinding().btnHelp.setOnClickListener { PrivacyDialogUtils.showHelp(this) }

        // Read once for display and copying; the logged-in click handler in updateLoginButton
        // reads it again.
        val uniqueDeviceId = AppHelper.getUniqueDeviceId(this)
        getBinding().tvDeviceId.text = uniqueDeviceId
        getBinding().tvCopyDeviceId.setOnClickListener {
            ClipboardHelper.copy(this, uniqueDeviceId)
            ToastHelper.showToast(R.string.copy_success)
        }


        // Only the two payment ids are mapped; any other id leaves payType unchanged.
        getBinding().rgPayType.setOnCheckedChangeListener { _, i ->
            when (i) {
                R.id.rb_alipay -> payType = 1
                R.id.rb_wechat -> payType = 2
            }
        }

        getBinding().tvLikeGetVip.visibility =
            if (!VipInfoStore.isShareVipEnabled()) View.VISIBLE else View.GONE
        getBinding().tvLikeGetVip.setOnClickListener {
            startActivity(Intent(this, AGShareGetVipActivity::class.java))
        }
        getBinding().tvExchangeVip.setOnClickListener {
            startActivity(Intent(this, ExchangeVipActivity::class.java))
        }
        getBinding().tvOpenVip.setOnClickListener { startVipFlow() }


        // Lets a caller open this screen and go straight into the rewarded ad. The extra defaults
        // to false when absent.
        val beLookAd = intent.getBooleanExtra("jumps_vip_look_ad", false)
        LogUtils.debug(tag, "jumps_vip_look_ad:$beLookAd")
        if (beLookAd) {
            showLookAdDialog()
        }

        // 特殊渠道
        if (ChannelHelper.isSpecialChannel()) {
            // For this channel the notice checkbox starts checked, so showPayDialog skips the
            // confirmation and calls startPayment directly.
            getBinding().llPayNotice.visibility = View.GONE
            getBinding().tvAgreementVip.visibility = View.GONE
            getBinding().cbPayNotice.isChecked = true
        }

    }

    /**
     * Runs on each successful admin params load, so texts and listeners are reset on every resume.
     * The rgVipType listener captures this params object, which keeps plan prices in line with the
     * latest fetch.
     */
    private fun renderAdminParams(params: AdminParams) {
        getBinding().tvPrivileges.text = params.vip_membership_privileges
        if (params.vip_membership_privileges.isEmpty()) {
            getBinding().tvPrivileges.visibility = View.GONE
        }
        getBinding().tvPrivacy.setOnClickListener {
            PrivacyDialogUtils.showPrivacy(this)
        }
        getBinding().tvMembershipRules.setOnClickListener {
            PrivacyDialogUtils.showMembershipRules(this)
        }
        // The ad radio is shown only when ads are enabled, the user is not ad-free and is not
        // already a member.
        getBinding().aviRadio0.visibility =
            if (AdHelper.isAdEnabled() && !VipHelper.isAdFree() && !VipInfoStore.isVip())
                View.VISIBLE else View.GONE

        getBinding().aviRadio1.visibility = if (PayHelper.isPermanentOnly()) View.VISIBLE else View.GONE
        getBinding().aviRadio2.visibility = if (PayHelper.isPermanentOnly()) View.VISIBLE else View.GONE
        getBinding().aviRadio3.visibility = if (PayHelper.isPermanentOnly()) View.VISIBLE else View.GONE
        getBinding().aviRadio4.visibility = if (PayHelper.isPermanentOnly()) View.VISIBLE else View.GONE

        // Each label is a localized plan name, a newline, then the yuan sign and price; for
        // example, a month_price_1 of 12.0 renders as the one-month name followed by a new line
        // with ￥12.0.
        getBinding().aviRadio1.text = resources.getString(R.string.vip_one_month) + "\n￥" + params.month_price_1
        getBinding().aviRadio2.text = resources.getString(R.string.vip_three_months) + "\n￥" + params.month_price_3
        getBinding().aviRadio3.text = resources.getString(R.string.vip_one_year) + "\n￥" + params.month_price_12
        getBinding().aviRadio4.text = resources.getString(R.string.vip_permanent) + "\n￥" + params.permanent_price

        val alipayAppId = params.pay_alipay_app_id
        val wxAppId = params.pay_wechat_app_id
        // Only a one-sided configuration changes the UI. With only Alipay set, WeChat is hidden.
        // With only WeChat set, Alipay is hidden and payType becomes 2. When both or neither id is
        // set, both radios and payType stay as they are.
        when {
            alipayAppId?.isNotEmpty() == true && (wxAppId.isNullOrEmpty()) -> {
                // 隐藏微信
                getBinding().rbWechat.visibility = View.GONE
            }
            alipayAppId.isNullOrEmpty() && wxAppId?.isNotEmpty() == true -> {
                // 隐藏支付宝,微信默认选中
                payType = 2
                getBinding().rbAlipay.visibility = View.GONE
                getBinding().rbWechat.isChecked = true
            }
        }

        getBinding().tvAgreement.setOnClickListener {
            IntentHelper.openAgreement(this)
        }
        getBinding().tvAgreementVip.setOnClickListener {
            IntentHelper.openAgreement(this)
        }
        // 当充值选项发生改变时, 更新充值金额显示
        getBinding().rgVipType.setOnCheckedChangeListener { _, i ->
            when (i) {
                // If the user is already a member, a toast is shown and the early return skips
                // both the selectedPlan change and the updatePriceForPlan call below. Otherwise
                // plan 5 hides the payment methods and swaps the button text and tips.
                R.id.aviRadio0 -> {
                    if (VipInfoStore.isVip()) {
                        ToastHelper.showToast(R.string.already_vip)
                        return@setOnCheckedChangeListener
                    }
                    selectedPlan = 5
                    // 隐藏支付方式
                    getBinding().rgPayType.visibility = View.GONE
                    // 更新按钮文字
                    getBinding().tvOpenVip.text = resources.getString(R.string.watch_ad_get_vip)
                    // 更新提示
                    getBinding().tvTips.text = TipsHelper.getTips(this, "look_ad_tips_")
                    // 非渠道,调整显示
                    if (!ChannelHelper.isSpecialChannel()) {
                        getBinding().tvAgreementVip.visibility = View.GONE
                        getBinding().llPayNotice.visibility = View.GONE
                    }

                }
                // Plans 1 to 3 share the default tip. updatePayTip restores the payment group and
                // button text that the ad plan changed.
                R.id.aviRadio1 -> {
                    selectedPlan = 1
                    getBinding().tvTips.text = getString(R.string.pay_tips_default)
                    updatePayTip()
                }
                R.id.aviRadio2 -> {
                    selectedPlan = 2
                    getBinding().tvTips.text = getString(R.string.pay_tips_default)
                    updatePayTip()
                }
                R.id.aviRadio3 -> {
                    selectedPlan = 3
                    getBinding().tvTips.text = getString(R.string.pay_tips_default)
                    updatePayTip()
                }
                R.id.aviRadio4 -> {
                    selectedPlan = 4
                    // The permanent plan takes its tip from TipsHelper using its own prefix
                    // instead of the default string.
                    getBinding().tvTips.text = TipsHelper.getTips(this, "vip_pay_tips_")
                    updatePayTip()
                }
            }
            // Runs after every branch except the early return. For plan 5 it leaves price
            // unchanged because updatePriceForPlan has no case for 5.
            updatePriceForPlan(selectedPlan, params)
        }

        // Sets price for whatever plan is already selected before initPayRadios may switch the
        // selection through the listener.
        updatePriceForPlan(selectedPlan, params)
        initPayRadios()

    }


    /**
     * Reverses the ad plan's changes. The button text depends on the membership state that
     * fetchVipInfo last saved into VipInfoStore.
     */
    private fun updatePayTip() {
        // 显示支付方式
        getBinding().rgPayType.visibility = View.VISIBLE
        if (VipInfoStore.isVip()) {
            getBinding().tvOpenVip.text = resources.getString(R.string.renew_vip)
        } else {
            getBinding().tvOpenVip.text = resources.getString(R.string.open_vip)
        }

        if (!ChannelHelper.isSpecialChannel()) {
            getBinding().tvAgreementVip.visibility = View.GONE
            getBinding().llPayNotice.visibility = View.VISIBLE
        }

    }

    /**
     * Redraws tvLogin as either a login button or a logged-in badge. Each of its click paths ends
     * with fetchVipInfo followed by updateLoginButton, so the badge is redrawn only after
     * membership has reloaded successfully. New LayoutParams replace the existing ones on every
     * call.
     */
    private fun updateLoginButton() {
        val hasLogin = UserHelper.isLoggedIn()
        val lp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        if (hasLogin) {
            lp.gravity = Gravity.END
            getBinding().tvLogin.layoutParams = lp
            getBinding().tvLogin.shapeDrawableBuilder.setSolidColor(resources.getColor(R.color.login_bg_logged_in))
            getBinding().tvLogin.text = getString(R.string.account_logged_in)
            getBinding().tvLogin.shapeDrawableBuilder.setStrokeSize(1)
            getBinding().tvLogin.shapeDrawableBuilder.setStrokeColor(resources.getColor(R.color.login_text_logged_in))
            getBinding().tvLogin.setTextColor(resources.getColor(R.color.login_text_logged_in))
            getBinding().tvLogin.setOnClickListener {
                getBinding().tvDeviceId.text = AppHelper.getUniqueDeviceId(this)
                // Tapping the badge refreshes the device id text and the user id, then reloads
                // membership before redrawing.
                LoginHelper.refreshUserId(this, loginViewModel) { fetchVipInfo { updateLoginButton() } }
            }
            getBinding().tvUserId.visibility = View.VISIBLE
            getBinding().tvDeleteAccount.visibility = View.VISIBLE
            getBinding().tvDeleteAccount.setOnClickListener {
                // Deletion runs only after confirmation, and its callback reloads membership and
                // redraws the account area.
                DeleteAccountDialog.confirmDelete(this) {
                    val userId = UserHelper.getUserId()
                    loginViewModel.delete(userId, packageName) {
                        fetchVipInfo { updateLoginButton() }
                    }
                }
            }
            val userId = UserHelper.getUserId()
            // Formats the stored user id into the localized label.
            getBinding().tvUserId.text = String.format(resources.getString(R.string.user_id_format), userId)
        } else {
            lp.gravity = Gravity.START
            getBinding().tvLogin.layoutParams = lp
            getBinding().tvLogin.shapeDrawableBuilder.setSolidColor(resources.getColor(R.color.login_bg_logged_out))
            getBinding().tvLogin.shapeDrawableBuilder.setStrokeColor(resources.getColor(R.color.login_text_logged_out))
            getBinding().tvLogin.shapeDrawableBuilder.setStrokeSize(0)
            getBinding().tvLogin.setTextColor(resources.getColor(R.color.login_text_logged_out))
            getBinding().tvLogin.text = resources.getString(R.string.login)
            getBinding().tvLogin.setOnClickListener {
                LoginHelper.login(this) { _ ->
                    fetchVipInfo { updateLoginButton() }
                }
            }
            getBinding().tvUserId.visibility = View.GONE
            getBinding().tvDeleteAccount.visibility = View.GONE
        }
    }

    private fun showLookAdDialog() {
        // The reward callback calls requestPayment, which claims the ad reward on the server.
        AdHelper.showAd(this, false) { requestPayment() }
    }


    /**
     * Plan 5 takes the ad path and returns. If the channel requires login and the user is logged
     * out, login comes first; its callback starts fetchVipInfo and then calls showPayDialog
     * without waiting for membership to load. Every other path opens showPayDialog directly.
     */
    private fun startVipFlow() {
        // 去开会员或看广告
        // 查看广告流程
        if (selectedPlan == 5) {
            if (AdHelper.isAdEnabled() && !VipHelper.isAdFree()) {
                showLookAdDialog()
            } else {
                ToastHelper.showToast(R.string.ad_unavailable)
            }
            return
        }

        // 开会员 先判断是否登录
        LogUtils.debug(tag, " getUmChannel() " + ChannelHelper.getUmChannel())

        // 是否需要注册登录
        val requiresLogin = ChannelHelper.requiresLogin()
        if (requiresLogin) {
            if (!UserHelper.isLoggedIn()) {
                LoginHelper.login(this) {
                    fetchVipInfo { updateLoginButton() }
                    showPayDialog()
                }
            }else{
                showPayDialog()
            }
        } else {
            if (ChannelHelper.isAlternateChannel()) {
                showPayDialog()
            } else {
                showPayDialog()
            }
        }
    }

    /**
     * Claims the ad reward using the device id as the user id and a fixed order label. On success
     * it reloads both membership and admin params so the status and radios refresh. The loading
     * indicator is dismissed on both outcomes.
     */
    private fun requestPayment() {
        val appId = AppHelper.getAppId(this)
        val userId = AppHelper.getUniqueDeviceId(this)
        val orderName = VipInfoStore.buildOrderName(this, selectedPlan, "看广告送一天")

        showLoading()
        vipViewModel.pay(
            packageName, appId, userId, orderName,
            {
                dismissLoading()
                ToastHelper.showToast(R.string.reward_success)
                fetchVipInfo()
                fetchAdminParams()
            },
            { err ->
                dismissLoading()
                ToastHelper.showToast(err)
            },
        )

    }

    /**
     * Sends the plan and pay type as strings together with the current price. A successful result
     * goes to PayHelper.startPay along with payType, and an error is shown as a toast.
     */
    private fun createOrder(
        packageName: String,
        appId: String,
        userId: String,
        payAppId: String,
        orderName: String,
    ) {
        showLoading()
        vipViewModel.submitOrder(
            packageName,
            appId,
            userId,
            selectedPlan.toString(),
            payType.toString(),
            payAppId,
            price,
            orderName,
            {
                dismissLoading()
                PayHelper.startPay(this, it, type, vipViewModel)
            },
            { err ->
                dismissLoading()
                ToastHelper.showToast(err)
            },
        )
    }

    /**
     * A null pay app id becomes an empty string, which stops the flow with a toast before any
     * order is submitted.
     */
    private fun startPayment() {
        val appId = AppHelper.getAppId(this)
        val payAppId = if (payType == 1) {
            PayHelper.getAlipayAppId()
        } else {
            PayHelper.getWechatAppId()
        } ?: ""
        val orderName = VipInfoStore.buildOrderName(this, selectedPlan, appId)
        if (payAppId.isEmpty()) {
            ToastHelper.showToast(R.string.pay_app_id_missing)
            return
        }
        createOrder(packageName, appId, AppHelper.getUniqueDeviceId(this), payAppId, orderName)
    }

    /**
     * Shows loading while the request is pending. On success it saves the params to ConfigManager
     * and then renders them; on error it shows a toast.
     */
    private fun fetchAdminParams() {
        showLoading()
        viewModel.loadAdminParams(
            packageName,
            { data ->
                dismissLoading()
                ConfigManager.saveAdminParams(data)
                renderAdminParams(data)
            },
            { err ->
                dismissLoading()
                ToastHelper.showToast(err)
            },
        )
    }

    /**
     * No loading indicator is shown here. onLoaded runs only on success, so on an error the login
     * redraw chain stops after the toast. For the special channel, the open area and agreement
     * visibility set in setupListeners are left untouched.
     */
    private fun fetchVipInfo(onLoaded: () -> Unit = {}) {
        val equipmentId = AppHelper.getUniqueDeviceId(this)
        vipViewModel.loadVipInfo(
            equipmentId = equipmentId,
            packageName = packageName,
            onSuccess = { data ->
                VipInfoStore.save(data)
                getBinding().tvVipMsg.text = data.vip_msg

                if (!ChannelHelper.isSpecialChannel()) {
                    // 是永久会员
                    if (data.permanent_vip) {
                        getBinding().llOpenVip.visibility = View.GONE
                        getBinding().tvAgreementVip.visibility = View.VISIBLE
                    } else {
                        // 不是永久会员
                        getBinding().llOpenVip.visibility = View.VISIBLE
                        getBinding().tvAgreementVip.visibility = View.GONE
                    }
                }
                if (data.vip_status) {
                    getBinding().tvVipStatus.text = resources.getString(R.string.vip_status_active)
                } else {
                    getBinding().tvVipStatus.text = resources.getString(R.string.vip_status_inactive)
                }
                onLoaded()
            },
            onError = { err ->
                ToastHelper.showToast(err)

            },
        )
    }

    /**
     * The checkbox acts as stored consent. Confirming the dialog checks it, so later taps skip the
     * dialog and go straight to startPayment.
     */
    fun showPayDialog() {
        // 如果用户已经勾选过提示，则直接进入支付流程
        val isTipAgreed = getBinding().cbPayNotice.isChecked

        if (isTipAgreed) {
            startPayment()
        } else {
            val planName =
                VipInfoStore.getPlanName(
                    this,
                    selectedPlan,
                ) + getString(R.string.vip_plan_suffix)
            DialogHelper.showConfirm(
                this,
                R.drawable.ic_pay_confirm,
                getString(R.string.pay_confirm_title),
                String.format(getString(R.string.pay_confirm_message), planName, price),
                getString(R.string.pay_confirm_ok),
                onConfirm = {
                    getBinding().cbPayNotice.isChecked = true
                    startPayment()
                },
            )
        }
    }


    /**
     * Maps a plan to its price; for example, plan 3 takes month_price_12. Any other number, such
     * as 5, leaves price unchanged.
     */
    fun updatePriceForPlan(plan: Int, params: AdminParams) {
        when (plan) {
            1 -> price = params.month_price_1
            2 -> price = params.month_price_3
            3 -> price = params.month_price_12
            4 -> price = params.permanent_price
        }
    }

    /**
     * Exposes payType so it can be passed to PayHelper.startPay.
     */
    val type: Int
        get() = payType

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Reloads membership and admin params on every return to this screen, such as after the share,
     * exchange or payment screens. The two requests run independently of each other.
     */
    override fun onResume() {
        super.onResume()
        fetchVipInfo()
        fetchAdminParams()
    }
}
