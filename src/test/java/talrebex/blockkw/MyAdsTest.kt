/*
 * Tests the My ads screen from a logged-in session. openMyAds goes through the More tab to
 * HistoryActivity and waits for its list, and each test then works on that list. The first test
 * deletes a row and opens the edit form. The second reposts an edited ad and checks that the
 * reloaded list shows the new name. The third applies and removes a coupon in the edit form's
 * package dialog. Every test relies on the seed ads the server returns in a fixed order.
 */
package talrebex.blockkw

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import talrebex.blockkw.Activities.AddNewActivity
import talrebex.blockkw.Activities.HistoryActivity
import talrebex.blockkw.Activities.MainActivity
import talrebex.blockkw.Activities.WebView_Knet

@RunWith(RobolectricTestRunner::class)
class MyAdsTest : JobTest() {

    /** Logs in and opens My ads from the More tab, its list loaded. */
    private fun openMyAds(): ActivityController<HistoryActivity> {
        val main = next<MainActivity>(logIn()).get()
        main.click(R.id.more)
        // The history button is looked up only once it exists after the More tap, because clicking
        // earlier would find no view.
        idleUntil { main.findViewById<View?>(R.id.buttonHistory) != null }
        main.click(R.id.buttonHistory)
        val history = next<HistoryActivity>(main)
        // Rows must be present before a test taps one, since tap indexes into the loaded list.
        idleUntil { history.get().rows(R.id.rvHome) > 0 }
        return history
    }

    /**
     * Reads the name of every row from top to bottom, so comparing lists checks both the content
     * and the order.
     */
    private fun HistoryActivity.names() = (0 until rows(R.id.rvHome)).map { list(R.id.rvHome).row(it).text(R.id.name) }

    @Test
    fun myAdsListsTheUsersAdsDeleteRemovesOneAndEditOpensTheForm() {
        val h = openMyAds().get()
        assertEquals(listOf("دراجة هوائية جبلية", "كنبة زاوية رمادية", "تويوتا كامري 2018", "آيفون 13 برو 256 جيجا"), h.names())
        h.list(R.id.rvHome).tap(0, R.id.delete)
        // Deletion waits on the server: the count drops from four to three only after it answers,
        // so the toast is read after that.
        idleUntil { h.rows(R.id.rvHome) == 3 }
        assertEquals("تم حذف الإعلان", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("كنبة زاوية رمادية", "تويوتا كامري 2018", "آيفون 13 برو 256 جيجا"), h.names())
        assertEquals(1, h.list(R.id.rvHome).itemDecorationCount) // not one more per reload
        // After the delete, index 1 is the third of the original four rows, the ad whose name the
        // edit extra must contain.
        h.list(R.id.rvHome).tap(1, R.id.edit)
        val edit = shadowOf(h).nextStartedActivity
        assertEquals(AddNewActivity::class.java.name, edit.component!!.className)
        assertTrue(edit.getStringExtra("obj")!!.contains("تويوتا كامري 2018"))
    }

    @Test
    fun editFillsTheFormFromTheAdAndRepostUpdatesIt() {
        val history = openMyAds()
        // Index 2 in the full four-row list is the ad whose fields the assertions below expect.
        history.get().list(R.id.rvHome).tap(2, R.id.edit)
        val edit = next<AddNewActivity>(history.get()).get()
        assertEquals(listOf("تويوتا كامري 2018", "ممشى 90 ألف كم، صبغ الوكالة، فحص كامل.", "3500", "الجابرية", "قطعة 1", "الباقة العادية"),
            listOf(R.id.name, R.id.description, R.id.lowerPrice, R.id.Region, R.id.block, R.id.choosePackage).map { edit.text(it) })
        assertTrue(edit.checked(R.id.radioTypeOld))
        // the ad's contact flags: WhatsApp "1", phone and e-mail "0"
        assertEquals(listOf(true, false, false), listOf(R.id.radioWhatsapp, R.id.radioPhone, R.id.radioEmail).map { edit.checked(it) })
        idleUntil { edit.rows(R.id.rvGallery) == 3 } // the add tile and the ad's two photos

        edit.type(R.id.name, "تويوتا كامري 2018 فل")
        edit.findViewById<CheckBox>(R.id.termsAndConditoin).isChecked = true
        edit.click(R.id.PostItemButton)
        assertEquals(server.base + "knet/pay.aspx?id=2", started(edit, WebView_Knet::class.java).getStringExtra("INT"))
        // The history screen reloads only when it is taken back through restart and resume;
        // without this step it would keep the old name.
        history.pause().stop().restart().resume() // back in My ads, which reloads
        idleUntil { "تويوتا كامري 2018 فل" in history.get().names() }
        // Checks that the edit replaced the ad rather than adding a copy beside it.
        assertFalse("تويوتا كامري 2018" in history.get().names())
    }

    @Test
    fun theEditFormsCouponIsAppliedThenRemovedAgain() {
        val history = openMyAds()
        history.get().list(R.id.rvHome).tap(2, R.id.edit)
        val edit = next<AddNewActivity>(history.get()).get()
        // Waits a fixed time so the packages are loaded before the dialog opens.
        settle(ms = 300) // its packages
        fun dialog() = ShadowDialog.getLatestDialog()
        // Each tap on the coupon label replaces the dialog, so the helper waits for a new instance
        // before the caller reads it.
        fun tapCoupon(code: String? = null) {
            val d = dialog()
            code?.let { d.findViewById<EditText>(R.id.CoupenEditText).setText(it) }
            d.findViewById<View>(R.id.LabelCoupen).performClick()
            idleUntil { dialog() !== d }
        }
        edit.click(R.id.choosePackage)
        tapCoupon("HALF50")
        assertEquals("إزالة", dialog().findViewById<View>(R.id.LabelCoupen).text(R.id.LabelCoupen))
        // With no code given, tapping the label again removes the applied coupon and re-enables
        // the field.
        tapCoupon()
        assertEquals("كود الخصم", dialog().findViewById<View>(R.id.LabelCoupen).text(R.id.LabelCoupen))
        assertTrue(dialog().findViewById<EditText>(R.id.CoupenEditText).isEnabled)
    }
}
