/*
 * Tests the More tab in both modes, the content pages it opens and the notifications screen.
 * moreTab starts the Main that a given screen launched and taps More. Sell mode comes after logIn,
 * and buy mode comes from Splash's buy button. Each menu button is checked by the activity class
 * and extras of the intent it starts. Content pages are told apart by the "INT" extra. The
 * notification tests start a new screen from the same intent after each switch change, so they see
 * the setting as the server now holds it.
 */
package talrebex.blockkw

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import talrebex.blockkw.Activities.CMSActivity
import talrebex.blockkw.Activities.ChangePasswordActivity
import talrebex.blockkw.Activities.EditProfileActivity
import talrebex.blockkw.Activities.FavActivity
import talrebex.blockkw.Activities.HistoryActivity
import talrebex.blockkw.Activities.LoginActivity
import talrebex.blockkw.Activities.MainActivity
import talrebex.blockkw.Activities.NotificationActivity
import java.time.Duration

/** The More tab, the content pages and the notifications screen. */
@RunWith(RobolectricTestRunner::class)
class MoreMenuTest : JobTest() {

    /** Main as the given screen opened it, with its More tab tapped. */
    private fun moreTab(from: Activity): Activity {
        // Takes whatever activity the given screen started last, which is Main in both login
        // paths.
        val main = next<Activity>(from).get()
        main.click(R.id.more)
        // Idling lets the fragment swap to the More tab finish before its buttons are looked up.
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    @Test
    fun sellModeMenuOpensEachScreen() {
        val more = moreTab(logIn())
        // For a logged-in user the login section stays hidden.
        assertEquals(View.GONE, more.findViewById<View>(R.id.hidelayout).visibility)
        mapOf(
            R.id.buttonEditProfile to EditProfileActivity::class.java,
            R.id.buttonChangePassword to ChangePasswordActivity::class.java,
            R.id.buttonPushNotification to NotificationActivity::class.java,
            R.id.buttonFav to FavActivity::class.java,
            R.id.buttonHistory to HistoryActivity::class.java,
        ).forEach { (button, screen) ->
            more.click(button)
            // Each click starts one intent, read at once so that the next button's intent is not
            // mixed up with it.
            assertEquals(screen.name, shadowOf(more).nextStartedActivity.component!!.className)
        }
        // All three content buttons open the same activity; only the "INT" extra says which page.
        mapOf(R.id.buttonTermAndConditoion to "terms", R.id.buttonContactUs to "contact", R.id.buttonWRU to "who")
            .forEach { (button, page) ->
                more.click(button)
                val intent = shadowOf(more).nextStartedActivity
                assertEquals(CMSActivity::class.java.name, intent.component!!.className)
                assertEquals(page, intent.getStringExtra("INT"))
            }
    }

    @Test
    fun buyModeMenuOffersLoginWithClearedTask() {
        val (_, splash) = launchApp()
        splash.click(R.id.buttonBuy)
        val more = moreTab(splash)
        // In buy mode the login section is shown.
        assertEquals(View.VISIBLE, more.findViewById<View>(R.id.hidelayout).visibility)
        more.click(R.id.loginfromMore)
        val login = shadowOf(more).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        // CLEAR_TASK clears nothing unless NEW_TASK comes with it.
        val cleared = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        // The mask keeps only these two bits, so the check passes only when both flags are set.
        assertEquals(cleared, login.flags and cleared)
        // Main finishes itself after starting login.
        assertTrue(more.isFinishing)
    }

    @Test
    fun contentPagesShowTheirOwnTitleAndHtml() {
        val more = moreTab(logIn())
        listOf(
            Triple(R.id.buttonTermAndConditoion, "الشروط والأحكام", "لا تسترد رسوم الباقة"),
            Triple(R.id.buttonContactUs, "اتصل بنا", "support@block.kw"),
            Triple(R.id.buttonWRU, "من نحن", "إعلانات مبوبة"),
        ).forEach { (button, title, text) ->
            more.click(button)
            val page = next<Activity>(more).get()
            val shown = page.findViewById<TextView>(R.id.title)
            // The title is set only when the page's answer arrives, so the test waits for it
            // before comparing.
            idleUntil { shown.text.isNotEmpty() }
            assertEquals(title, shown.text.toString())
            // The page body is loaded as data into the WebView, so the test searches the last data
            // load for a phrase.
            assertTrue(shadowOf(page.findViewById<WebView>(R.id.webView_link)).lastLoadDataWithBaseURL.data.contains(text))
            // The spinner hides once the page has loaded.
            assertEquals(View.GONE, page.findViewById<View>(R.id.progressbar).visibility)
        }

        // Without the "INT" extra nothing is asked for: no spinner, no title, no page, no message.
        ShadowToast.reset()
        val blank = Robolectric.buildActivity(CMSActivity::class.java).setup().get()
        assertEquals(View.GONE, blank.findViewById<View>(R.id.progressbar).visibility)
        // The sleep and a second of idling give any request time to answer, so the checks below
        // show that none was made.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("", blank.text(R.id.title))
        assertNull(shadowOf(blank.findViewById<WebView>(R.id.webView_link)).lastLoadDataWithBaseURL)
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun notificationSwitchChangesTheSettingAndListShowsNotes() {
        val more = moreTab(logIn())
        more.click(R.id.buttonPushNotification)
        val intent = shadowOf(more).nextStartedActivity
        // Starts a new notification screen from the same intent and waits until both the list and
        // the loading spinner are done. This way each call reads the current setting from the
        // server.
        fun screen(): Activity {
            val a = start<NotificationActivity>(intent).get()
            val list = a.list(R.id.rvNotificationData)
            idleUntil { list.adapter != null && a.findViewById<View>(R.id.progressbar).visibility == View.GONE }
            return a
        }
        fun switch(a: Activity) = a.findViewById<CompoundButton>(R.id.switchtoggle)
        // A switch change shows the spinner while the server is asked, and hiding it marks the end
        // of that request.
        fun waitUntilLoaded(a: Activity) = idleUntil { a.findViewById<View>(R.id.progressbar).visibility == View.GONE }

        val first = screen()
        assertTrue(switch(first).isChecked)
        val list = first.list(R.id.rvNotificationData)
        // The seed user has three notes, and the first row's title is checked.
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals("إعلانك يلقى اهتماماً", list.row(0).text(R.id.title))

        switch(first).performClick()
        waitUntilLoaded(first)
        // Turning the switch off shows this toast and is kept by the server, so a new screen opens
        // with the switch off.
        assertEquals("تم إيقاف الإشعارات", ShadowToast.getTextOfLatestToast())
        first.finish()
        val second = screen()
        assertFalse(switch(second).isChecked)

        switch(second).performClick()
        waitUntilLoaded(second)
        // Turning it on again is kept the same way, so the third screen opens with the switch on.
        assertEquals("تم تفعيل الإشعارات", ShadowToast.getTextOfLatestToast())
        second.finish()
        assertTrue(switch(screen()).isChecked)
    }
}
