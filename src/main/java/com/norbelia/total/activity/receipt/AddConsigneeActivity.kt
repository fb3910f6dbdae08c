/*
 * Screen for entering or editing a consignee address. initViews fills the form from an optional
 * serialized Receipt passed under "data" and hands the same Receipt, or null, to submitReceipt.
 * submitReceipt checks the fields in order and stops with a toast at the first one that fails. It
 * then sends the values through AGReceiptViewModel.saveReceipt. On success the saved Receipt goes
 * back to the caller under "data" and the screen finishes; on failure the error text is shown and
 * the screen stays open.
 */
package com.norbelia.total.activity.receipt

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import com.norbelia.screen.record.R
import com.norbelia.total.bean.ActionBarAndStatusBar
import com.norbelia.total.bean.Receipt
import com.norbelia.total.databinding.ActivityAddConsigneeBinding
import com.norbelia.total.utils.AppHelper
import com.norbelia.total.utils.ToolbarHelper
import com.norbelia.total.view.CustomAddressPicker
import com.norbelia.total.viewmodel.AGReceiptViewModel
import dagger.hilt.android.AndroidEntryPoint
import toast.ToastHelper

@AndroidEntryPoint
class AddConsigneeActivity : Hilt_AddConsigneeActivity() {

    lateinit var binding: ActivityAddConsigneeBinding
    val viewModel by viewModels<AGReceiptViewModel>()
    /**
     * True only when a Receipt arrived in the intent; it decides whether the default checkbox is
     * shown.
     */
    private var isEditing = false

    override fun getActionBarAndStatusBar(): ActionBarAndStatusBar = ActionBarAndStatusBar.JustStatusBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddConsigneeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
    }

    private fun initViews() {
        val receipt = intent.getSerializableExtra("data") as Receipt?
        receipt?.let {
            binding.tvRegion.setText(it.province_city_district)
            binding.etName.setText(it.name)
            binding.etPhone.setText(it.phone)
            binding.etAddress.setText(it.address)
            // A check value of 1 marks the default address; any other value leaves the box
            // unchecked.
            binding.cbDefault.isChecked = it.check == 1
        }
        isEditing = receipt != null

        ToolbarHelper.setupToolbar(this, R.string.g, binding.tbAAC)

        // 仅在编辑已有地址时显示默认选项
        binding.cbDefault.visibility = if (isEditing) View.VISIBLE else View.INVISIBLE

        binding.tvRegion.setOnClickListener { view -> showAddressPicker(view) }
        binding.btnSave.setOnClickListener { view -> submitReceipt(receipt, view) }
    }

    private fun showAddressPicker(view: View) {
        val addressPicker = CustomAddressPicker(this)
        addressPicker.setOnAddressPickedListener { province, city, county ->
            val address = StringBuilder()
                .append(province.name)
                .append(city.name)
                .append(county.name)
            // 城市为“市辖区”时只显示省和区县
            if ("市辖区" == city.name) {
                // The builder is cleared and rebuilt, so province A, city 市辖区 and county C gives
                // "AC" rather than "A市辖区C".
                address.setLength(0)
                address.append(province.name).append(county.name)
            }
            binding.tvRegion.text = address.toString()
        }
        addressPicker.show()
    }

    private fun submitReceipt(receipt: Receipt?, view: View) {
        val name = binding.etName.text.toString().trim()
        if (name.isEmpty()) {
            ToastHelper.showRes(R.string.b3)
            return
        }
        val phone = binding.etPhone.text.toString().trim()
        if (phone.isEmpty()) {
            ToastHelper.showRes(R.string.d3)
            return
        }
        val address = binding.tvRegion.text.toString().trim()
        // The region is compared with the R.string.L text, and a match is rejected with the
        // R.string.h3 message.
        if (TextUtils.equals(address, resources.getString(R.string.L))) {
            ToastHelper.showRes(R.string.h3)
            return
        }
        val detail = binding.etAddress.text.toString().trim()
        if (detail.isEmpty()) {
            ToastHelper.showRes(R.string.c3)
            return
        }
        // Checked maps to 1 and unchecked to 2; for a new address the box is hidden and never
        // filled from a Receipt.
        val isDefault = if (binding.cbDefault.isChecked) 1 else 2
        // Both the success and the failure callback dismiss this loading indicator.
        showLoading()

        val token = AppHelper.getToken(this)
        // -1 stands in for a new address; an existing Receipt passes its own id instead.
        val receiptId = receipt?.id ?: -1L

        viewModel.saveReceipt(
            name,
            token,
            phone,
            detail,
            isDefault,
            address,
            receiptId,
            { data: Receipt ->
                dismissLoading()
                val intent = Intent()
                intent.putExtra("data", data)
                // The caller receives the saved Receipt under the same "data" key that this screen
                // reads on entry.
                setResult(Activity.RESULT_OK, intent)
                finish()
            },
            { err: String ->
                dismissLoading()
                ToastHelper.showText(err)
            }
        )
    }
}
