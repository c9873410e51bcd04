/*
 * Holds the posting helpers that other test classes share, plus the tests of the Add tab.
 * openAddTab logs in and waits for the category and gallery lists. fillForm picks area and block
 * and fills the texts and the package. addPhoto answers the photo request with an image, and
 * postAd chains these steps and returns the intent the post started. The tests check coupons and
 * the banner, the refusals before posting, the signed-out case and the camera prompt.
 */
package talrebex.blockkw

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Paint
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import talrebex.blockkw.Activities.AddNewActivity
import talrebex.blockkw.Activities.HistoryActivity
import talrebex.blockkw.Activities.LoginActivity
import talrebex.blockkw.Activities.MainActivity
import talrebex.blockkw.Activities.WebView_Knet
import java.io.ByteArrayInputStream
import java.net.URL

// Helpers shared by the posting tests (PostAdTest, PaymentTest, MyAdsTest).

/** Logs the seed user in and opens the Add tab of the MainActivity that the login opened, its lists loaded. */
internal fun JobTest.openAddTab(): ActivityController<MainActivity> {
    // Granted up front so the Add tab does not stop on a permission request.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
    val main = next<MainActivity>(logIn())
    main.get().click(R.id.addNew)
    // Both lists fill from the network; settle then gives any remaining work time to run.
    idleUntil { main.get().rows(R.id.rvCategory) > 0 && main.get().rows(R.id.rvGallery) > 0 }
    settle(idles = 60)
    return main
}

/** Picks the first row of the area or block picker that [field] opens. */
internal fun JobTest.pick(from: Activity, field: Int) {
    from.click(field)
    // The picker is the activity the click asked to start, so this must follow the click.
    val picker = next<Activity>(from).get()
    idleUntil { picker.rows(R.id.rvAreaData) > 0 }
    picker.list(R.id.rvAreaData).tap(0, R.id.title)
    // A pick finishes the picker, but the caller still has to bring its own screen back for the
    // value to show.
    assertTrue(picker.isFinishing)
}

/** Opens the package dialog and taps package row [i]. */
internal fun choosePackage(host: Activity, i: Int) {
    host.click(R.id.choosePackage)
    ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvPackage).tap(i)
}

/** Taps the gallery's add tile, picks the camera or the gallery, answers with a photo and waits for it in the list. */
internal fun JobTest.addPhoto(host: Activity, camera: Boolean) {
    val before = host.rows(R.id.rvGallery)
    // Row 0 of the gallery is the add tile, so with two photos the list has three rows.
    host.list(R.id.rvGallery).tap(0)
    // Chooser item 0 is the camera and item 1 the gallery.
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(if (camera) 0 else 1)
    val request = shadowOf(host).nextStartedActivity
    val photo = Uri.parse("content://media/external/images/media/7")
    // Registers the bytes of an image from the server under the uri, so the gallery path can read
    // it through the content resolver.
    shadowOf(host.contentResolver).registerInputStream(photo, ByteArrayInputStream(URL(server.base + "files/ad1-1.png").readBytes()))
    // The camera path answers with a bitmap in the data extra; the gallery path answers only with
    // the uri.
    val data = if (camera) Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)) else Intent().setData(photo)
    shadowOf(host).receiveResult(request, Activity.RESULT_OK, data)
    idleUntil { host.rows(R.id.rvGallery) == before + 1 }
}

/** Fills the Add tab the way a user does: area, block, category, texts, package. */
internal fun JobTest.fillForm(main: ActivityController<MainActivity>) {
    val m = main.get()
    pick(m, R.id.Region)
    pick(m, R.id.block)
    // Restarting main plays the return from the pickers, after which the fields show the picked
    // names.
    main.pause().stop().restart().resume() // back from the pickers
    settle(idles = 60)
    assertEquals("الشامية", m.text(R.id.Region))
    assertEquals("قطعة 1", m.text(R.id.block))
    m.list(R.id.rvCategory).tap(1, R.id.centerImage)
    m.type(R.id.name, "مكيف سبليت")
    m.type(R.id.description, "نظيف")
    m.type(R.id.lowerPrice, "90")
    choosePackage(m, 0)
    assertEquals("الباقة العادية", m.text(R.id.choosePackage))
}

/** Posts a full ad from the Add tab; returns the intent the post opened. */
internal fun JobTest.postAd(): Intent {
    val main = openAddTab()
    fillForm(main)
    val m = main.get()
    addPhoto(m, camera = false)
    m.findViewById<CheckBox>(R.id.termsAndConditoin).isChecked = true
    m.click(R.id.PostItemButton)
    val pay = started(m, WebView_Knet::class.java)
    // A successful post clears the form, so the name field reads empty.
    assertEquals("", m.text(R.id.name))
    return pay
}

@RunWith(RobolectricTestRunner::class)
class PostAdTest : JobTest() {

    @Test
    fun fullPostOpensThePaymentPageAndTheAdIsInMyAds() {
        val pay = postAd()
        assertTrue(pay.getStringExtra("INT")!!.startsWith(server.base + "knet/pay.aspx?id="))
        val history = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        idleUntil { history.rows(R.id.rvHome) > 0 }
        assertEquals("مكيف سبليت", history.list(R.id.rvHome).row(0).text(R.id.name))
    }

    @Test
    fun couponReloadsThePackagesAndThePackageDecidesTheBanner() {
        val m = openAddTab().get()
        fun dialog() = ShadowDialog.getLatestDialog()
        fun coupon(code: String) {
            m.click(R.id.choosePackage)
            val d = dialog()
            val toasts = ShadowToast.shownToastCount()
            d.findViewById<EditText>(R.id.CoupenEditText).setText(code)
            d.findViewById<View>(R.id.LabelCoupen).performClick()
            // A bad code shows a toast and keeps the dialog, while a good one replaces the dialog,
            // so either outcome ends the wait.
            idleUntil { dialog() !== d || ShadowToast.shownToastCount() > toasts }
        }
        coupon("NOPE")
        assertEquals("كود الخصم غير صحيح", ShadowToast.getTextOfLatestToast())
        coupon("HALF50")
        val gold = dialog().findViewById<RecyclerView>(R.id.rvPackage).row(1)
        assertEquals("إزالة", dialog().findViewById<View>(R.id.LabelCoupen).text(R.id.LabelCoupen))
        assertFalse(dialog().findViewById<View>(R.id.CoupenEditText).isEnabled)
        // With the coupon, the second package row shows the reduced price and strikes through the
        // old one.
        assertEquals("7.5", gold.text(R.id.priceCoupen))
        assertTrue(gold.findViewById<TextView>(R.id.price).paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        val withCoupon = dialog()
        dialog().findViewById<View>(R.id.LabelCoupen).performClick() // remove
        idleUntil { dialog() !== withCoupon }
        assertEquals("كود الخصم", dialog().findViewById<View>(R.id.LabelCoupen).text(R.id.LabelCoupen))
        assertEquals(View.GONE, dialog().findViewById<RecyclerView>(R.id.rvPackage).row(1).findViewById<View>(R.id.priceCoupen).visibility)
        // Choosing package row 1 shows the banner, and choosing row 0 hides it again.
        dialog().findViewById<RecyclerView>(R.id.rvPackage).tap(1)
        assertEquals(View.VISIBLE, m.findViewById<View>(R.id.rvViewBanner).visibility)
        choosePackage(m, 0)
        assertEquals(View.GONE, m.findViewById<View>(R.id.rvViewBanner).visibility)
    }

    @Test
    fun postIsRefusedWithoutTermsOrPhotoAndADeletedPhotoCountsAsNone() {
        val main = openAddTab()
        fillForm(main)
        val m = main.get()
        m.click(R.id.PostItemButton)
        assertEquals("يرجى التحقق من الشروط والأحكام", ShadowToast.getTextOfLatestToast())
        m.findViewById<CheckBox>(R.id.termsAndConditoin).isChecked = true
        addPhoto(m, camera = true)
        // Deleting the only photo leaves just the add tile.
        m.list(R.id.rvGallery).tap(1, R.id.delete)
        idleUntil { m.rows(R.id.rvGallery) == 1 }
        m.click(R.id.PostItemButton)
        assertEquals("حطو صورة حق القطعة", ShadowToast.getTextOfLatestToast())
        // Gives pending work time to run, so the null check below would catch a late start.
        settle(idles = 60)
        assertNull(shadowOf(m).nextStartedActivity)
    }

    @Test
    fun withoutAUserTheLoginButtonOpensLogin() {
        val m = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        m.click(R.id.addNew)
        settle(idles = 60)
        assertEquals(View.VISIBLE, m.findViewById<View>(R.id.hidelayout).visibility)
        m.click(R.id.loginfromAdd)
        val login = shadowOf(m).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        val cleared = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        assertTrue(login.flags and cleared == cleared && m.isFinishing)
    }

    @Test
    fun bothPostFormsAskForTheCameraAgainAfterADenial() {
        val camera = listOf(Manifest.permission.CAMERA)
        // Makes the rationale check answer yes, the state after an earlier denial; both screens
        // must still ask for the camera.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setShouldShowRequestPermissionRationale(camera[0], true)
        val m = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        m.click(R.id.addNew)
        settle(idles = 60)
        assertEquals(camera, shadowOf(m).lastRequestedPermission?.requestedPermissions?.toList())
        val edit = Robolectric.buildActivity(AddNewActivity::class.java).setup().get()
        assertEquals(camera, shadowOf(edit).lastRequestedPermission?.requestedPermissions?.toList())
    }
}
