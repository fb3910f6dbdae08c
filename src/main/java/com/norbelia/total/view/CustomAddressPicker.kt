/*
 * Chains three item dialogs, each one opened by the choice made in the one before, and hands the
 * full province, city and district to the listener once the last choice is made.
 */
package com.norbelia.total.view

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.google.gson.Gson
import com.norbelia.screen.record.R

/**
 * Picks a province, then one of its cities, then one of that city's districts, from the address
 * data shipped with the app (res/raw/address.json).
 */
class CustomAddressPicker(private val activity: Activity) {

    /** A province, city or district. */
    class AddressEntity(val name: String = "", val children: List<AddressEntity> = emptyList())

    fun interface OnAddressPickedListener {
        fun onAddressPicked(province: AddressEntity, city: AddressEntity, county: AddressEntity)
    }

    /**
     * Null until it is set; without a listener, the final choice is dropped.
     */
    private var listener: OnAddressPickedListener? = null

    fun setOnAddressPickedListener(listener: OnAddressPickedListener) {
        this.listener = listener
    }

    fun show() {
        // The whole address file is read and parsed again on every call to show.
        val provinces = activity.resources.openRawResource(R.raw.address).reader().use {
            Gson().fromJson(it, Array<AddressEntity>::class.java).toList()
        }
        pick(provinces) { province ->
            pick(province.children) { city ->
                pick(city.children) { county -> listener?.onAddressPicked(province, city, county) }
            }
        }
    }

    /**
     * Picking an item dismisses the dialog and calls onPicked; an empty list shows a dialog with
     * no items, so the chain ends there.
     */
    private fun pick(entities: List<AddressEntity>, onPicked: (AddressEntity) -> Unit) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.L)
            .setItems(entities.map { it.name }.toTypedArray()) { _, which -> onPicked(entities[which]) }
            .show()
    }
}
