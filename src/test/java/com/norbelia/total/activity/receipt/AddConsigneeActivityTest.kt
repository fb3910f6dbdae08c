/*
 * Tests the add/edit address screen, which returns the saved Receipt to its caller. `open` passes
 * an optional Receipt as the "data" extra to put the screen into edit mode. `pick` answers the
 * region dialogs one level at a time, and `saved` waits for the screen to finish and takes the
 * Receipt out of its result. Every test signs in first because saving goes to the server; the
 * error test logs out to make the save fail.
 */
package com.norbelia.total.activity.receipt

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.norbelia.screen.record.R
import com.norbelia.total.bean.Receipt
import com.norbelia.total.databinding.ActivityAddConsigneeBinding
import com.norbelia.total.utils.SessionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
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
import testing.signIn
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class AddConsigneeActivityTest {

    @Before
    fun setUp() {
        // Saves need a session; `serverErrorIsShownAndTheScreenStays` undoes this on purpose.
        signIn("carol")
    }

    /**
     * With a Receipt the screen fills its form from it and saves under the same id; without one it
     * creates a new address.
     */
    private fun open(receipt: Receipt? = null): Pair<AddConsigneeActivity, ActivityAddConsigneeBinding> {
        val intent = Intent(RuntimeEnvironment.getApplication(), AddConsigneeActivity::class.java)
        if (receipt != null) intent.putExtra("data", receipt)
        val activity = Robolectric.buildActivity(AddConsigneeActivity::class.java, intent).setup().get()
        return activity to activity.binding
    }

    /**
     * Clicks the item at `position` in the newest list dialog, then runs the looper so the next
     * level's dialog appears.
     */
    private fun pick(position: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, position, 0)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Waits for the screen to close after the server answers, then requires RESULT_OK and returns
     * the Receipt from the result's "data" extra.
     */
    private fun saved(activity: Activity): Receipt {
        waitUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        return shadowOf(activity).resultIntent.getSerializableExtra("data") as Receipt
    }

    @Test
    fun newAddressWithAPickedRegionIsSaved() {
        val (activity, b) = open()
        b.tvRegion.performClick()
        // Three picks choose province, city and district, and the region text joins the three
        // names: picks 0, 0, 1 give 北京市西城区.
        pick(0); pick(0); pick(1)
        assertEquals("北京市西城区", b.tvRegion.text.toString())
        // Opening the picker again replaces the whole region rather than appending to it.
        b.tvRegion.performClick()
        pick(1); pick(1); pick(0)
        assertEquals("广东省深圳市南山区", b.tvRegion.text.toString())
        b.etName.setText("Li Lei")
        b.etPhone.setText("13800000000")
        b.etAddress.setText("1 Keyuan Road")
        b.btnSave.performClick()
        val receipt = saved(activity)
        assertNotEquals(-1L, receipt.id)
        // A new address gets an id from the server other than -1, and its check value is 2.
        assertEquals(Receipt(receipt.id, "Li Lei", "13800000000", "1 Keyuan Road", "广东省深圳市南山区", 2), receipt)
    }

    @Test
    fun editingFillsTheFormAndKeepsTheId() {
        val (first, b1) = open()
        // Setting the region text directly skips the picker; saving reads whatever the text holds.
        b1.tvRegion.text = "北京市东城区"
        b1.etName.setText("Han Meimei"); b1.etPhone.setText("1"); b1.etAddress.setText("2 Street")
        b1.btnSave.performClick()
        val created = saved(first)

        val (activity, b) = open(created.copy(check = 1))
        assertEquals("Han Meimei", b.etName.text.toString())
        assertEquals("北京市东城区", b.tvRegion.text.toString())
        // A receipt with check 1 shows the default box, visible and checked.
        assertTrue(b.cbDefault.isShown && b.cbDefault.isChecked)
        b.etAddress.setText("3 Street")
        b.btnSave.performClick()
        // Only the edited address changes; the id and check come back as they went in.
        assertEquals(created.copy(address = "3 Street", check = 1), saved(activity))
    }

    @Test
    fun eachEmptyFieldShowsItsMessage() {
        val (activity, b) = open()
        // Fields are checked in the order name, phone, region, address, one toast per missing
        // field: b3 with nothing set, d3 once the name is set, h3 once the phone is set, c3 once
        // the region is set.
        b.btnSave.performClick()
        assertEquals("b3", ShadowToast.getTextOfLatestToast())
        b.etName.setText("n")
        b.btnSave.performClick()
        assertEquals("d3", ShadowToast.getTextOfLatestToast())
        b.etPhone.setText("p")
        b.btnSave.performClick()
        assertEquals("h3", ShadowToast.getTextOfLatestToast())
        b.tvRegion.text = "北京市东城区"
        b.btnSave.performClick()
        assertEquals("c3", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        // Validation failures never leave a loading dialog showing.
        assertEquals(null, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing })
    }

    @Test
    fun serverErrorIsShownAndTheScreenStays() {
        // Logging out makes the server refuse the save; its message appears as a toast and the
        // screen stays open.
        SessionManager.logout()
        val (activity, b) = open()
        b.tvRegion.text = "北京市东城区"
        b.etName.setText("n"); b.etPhone.setText("p"); b.etAddress.setText("a")
        b.btnSave.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "please log in first" }
        assertFalse(activity.isFinishing)
    }
}
