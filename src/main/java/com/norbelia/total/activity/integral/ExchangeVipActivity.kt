/*
 * A screen built in code, with a code field and a button. Tapping sends the device id and the
 * trimmed code through AGVIpViewModel, and the loading dialog stays up until either callback runs.
 */
package com.norbelia.total.activity.integral

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.activity.viewModels
import com.norbelia.screen.record.R
import com.norbelia.total.activity.base.AGBaseActivity
import com.norbelia.total.utils.AppHelper
import com.norbelia.total.utils.VipInfoStore
import com.norbelia.total.viewmodel.AGVIpViewModel
import toast.ToastHelper

/** Exchange a code from the backend for VIP. */
class ExchangeVipActivity : AGBaseActivity() {

    private val viewModel: AGVIpViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val code = EditText(this).apply { setHint(R.string.exchange_code) }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 48, 48, 48)
            addView(code)
            addView(Button(context).apply {
                setText(R.string.exchange)
                setOnClickListener {
                    showLoading()
                    // Trimming drops spaces around a pasted code; the device id comes from
                    // AppHelper for this context.
                    viewModel.exchange(AppHelper.getUniqueDeviceId(context), code.text.toString().trim(), {
                        dismissLoading()
                        // On success the returned value is stored through VipInfoStore before the
                        // screen closes; on failure the message is toasted and the screen stays
                        // open.
                        VipInfoStore.save(it)
                        finish()
                    }, {
                        dismissLoading()
                        ToastHelper.showText(it)
                    })
                }
            })
        })
    }
}
