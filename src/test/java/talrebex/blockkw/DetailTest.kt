/*
 * Robolectric tests of the ad detail screen, reached the way a user reaches it. openMain opens
 * Home, and openAd taps an ad by name in the Home list and starts the activity that tap launched.
 * The tests cover the ad's fields, its image gallery and full-screen viewer, the share chooser,
 * the swipe gestures that close screens, the contact buttons and the favourite icon. Intents the
 * screen starts are read back with nextStartedActivity, so each click is followed by reading the
 * intent it produced.
 */
package talrebex.blockkw

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.rd.PageIndicatorView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import talrebex.blockkw.Activities.DetailItemActivity
import talrebex.blockkw.Activities.FavActivity
import talrebex.blockkw.Activities.MainActivity
import talrebex.blockkw.Activities.Pro_bigView
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DetailTest : BrowseTest() {

    /** Taps the ad [name] on Home and opens the detail screen it starts. */
    private fun MainActivity.openAd(name: String): DetailItemActivity {
        // Waits for all four seed ads, since indexOf gives -1 for a name not yet listed and
        // row(-1) would fail.
        idleUntil { ads()?.size == 4 }
        list(R.id.rvHome).tap(ads()!!.indexOf(name))
        return next<DetailItemActivity>(this).get()
    }

    /**
     * Gives one boolean per id, in the order passed. For example, visible(a, R.id.whatsapp,
     * R.id.email, R.id.phone) is [true, false, false] for the Camry.
     */
    private fun visible(a: DetailItemActivity, vararg ids: Int) = ids.map { a.findViewById<View>(it).visibility == View.VISIBLE }

    @Test
    fun detailShowsTheAdItsGalleryAndShareAndAnImageOpensFullScreen() {
        val detail = openMain().get().openAd(IPHONE)
        // endsWith lets the view show text before the value, so only the value's ending is pinned.
        assertTrue(detail.text(R.id.name).endsWith(IPHONE))
        assertTrue(detail.text(R.id.type).endsWith("جديد"))
        assertTrue(detail.text(R.id.description).endsWith("جديد بالكرتون مع الضمان، اللون أزرق."))
        assertTrue(detail.text(R.id.price).endsWith("220 د.ك"))
        assertEquals(listOf("2024-05-12", "34"), listOf(detail.text(R.id.date), detail.text(R.id.viewLabel)))
        val pager = detail.findViewById<ViewPager>(R.id.pager)
        // The gallery fills once the ad's images are set, so the test waits for three pages before
        // checking that the indicator counts the same three.
        idleUntil { pager.adapter?.count == 3 }
        assertEquals(3, detail.findViewById<PageIndicatorView>(R.id.pageIndicatorView).count)

        detail.click(R.id.shareButton)
        // Sharing starts a chooser; the text the user would share sits in the intent carried by
        // its EXTRA_INTENT.
        val chooser = shadowOf(detail).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val text = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The shared text must name the ad and end with the ad's page path.
        assertTrue(text.contains(IPHONE) && text.endsWith("item.aspx?id=1"))

        pager.currentItem = 1
        // Idling after the page change lets the pager create the pages around page 1 before child
        // 1 is tapped.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        pager.getChildAt(1).performClick()
        val big = next<Pro_bigView>(detail).get()
        // The viewer opens on the tapped image (index 1) and holds all three images; its indicator
        // shows count 3, selection 1.
        assertEquals(1, big.findViewById<ViewPager>(R.id.pager).currentItem)
        assertEquals(3, big.findViewById<ViewPager>(R.id.pager).adapter!!.count)
        big.findViewById<PageIndicatorView>(R.id.pageIndicatorView).let { assertEquals(listOf(3, 1), listOf(it.count, it.selection)) }
        // a swipe back to the first image keeps the viewer open; a swipe on past the first closes it
        val bigPager = big.findViewById<ViewPager>(R.id.pager)
        // Drags right by a tenth of the width ten times, one width in all, idling 16 ms between
        // steps like frames. The final 1 s idle lets the pager settle on its new page.
        fun swipeRight() {
            bigPager.beginFakeDrag()
            repeat(10) { bigPager.fakeDragBy(bigPager.width / 10f); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
            bigPager.endFakeDrag()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        swipeRight()
        // One width to the right from page 1 lands on page 0.
        assertEquals(0, bigPager.currentItem)
        assertFalse(big.isFinishing)
        swipeRight()
        assertTrue(big.isFinishing)

        // a sideways swipe over the ad closes it
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 300f, MotionEvent.ACTION_MOVE to 200f, MotionEvent.ACTION_UP to 20f))
            // Down at x=300, move at 200, up at 20. The times (300 - x) / 4 give 0, 25 and 70 ms,
            // so it is a 280 px leftward fling in 70 ms at a fixed height of y=300.
            detail.dispatchTouchEvent(MotionEvent.obtain(0, (300 - x).toLong() / 4, action, x, 300f, 0))
        assertTrue(detail.isFinishing)
    }

    @Test
    fun contactButtonsShowOnlyWhenFlaggedAndStartWhatsAppMailAndTheDialler() {
        // Registers two handler activities with matching filters so that the https VIEW intent and
        // the mailto SENDTO intent resolve in the shadow package manager.
        val pm = shadowOf(org.robolectric.RuntimeEnvironment.getApplication().packageManager)
        val whatsapp = ComponentName("com.whatsapp", "com.whatsapp.Main")
        val mailApp = ComponentName("mail.app", "mail.app.Compose")
        pm.addActivityIfNotPresent(whatsapp); pm.addActivityIfNotPresent(mailApp)
        pm.addIntentFilterForActivity(whatsapp, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") })
        pm.addIntentFilterForActivity(mailApp, IntentFilter(Intent.ACTION_SENDTO).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("mailto") })

        val main = openMain().get()
        val detail = main.openAd(IPHONE)
        assertEquals(listOf(true, true, true), visible(detail, R.id.whatsapp, R.id.email, R.id.phone))
        detail.click(R.id.whatsapp)
        val chat = shadowOf(detail).nextStartedActivity
        assertEquals("com.whatsapp", chat.`package`)
        // The chat link carries the ad's phone number and a text parameter.
        assertTrue(chat.dataString!!.startsWith("https://api.whatsapp.com/send?phone=96599887766&text="))
        detail.click(R.id.email)
        val mail = shadowOf(detail).nextStartedActivity
        // The mail URI encodes the address's @ as %40 and carries a subject.
        assertTrue(mail.action == Intent.ACTION_SENDTO && mail.dataString!!.contains("to=ahmad%40block.kw&subject="))
        detail.click(R.id.phone)
        // The phone button first shows a dialog; only its OK button starts the dialler.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialogButtonOK).performClick()
        val dial = shadowOf(detail).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_DIAL, "tel:96599887766"), listOf(dial.action, dial.dataString))

        // the Camry offers WhatsApp only
        assertEquals(listOf(true, false, false), visible(main.openAd(CAMRY), R.id.whatsapp, R.id.email, R.id.phone))
    }

    @Test
    fun favouriteIconTogglesForAUserAndTheServerKeepsItButIsHiddenWhenLoggedOut() {
        // A logged-out visitor's detail screen hides the favourite icon.
        assertEquals(View.GONE, openMain().get().openAd(IPHONE).findViewById<View>(R.id.FavImage).visibility)

        // A fresh Main, now logged in, with its own detail screen for the same ad.
        val detail = openMain(loggedIn = true).get().openAd(IPHONE)
        val fav = detail.findViewById<ImageView>(R.id.FavImage)
        // createdFromResId tells which drawable resource the icon currently shows.
        assertEquals(R.drawable.fav_off, shadowOf(fav.drawable).createdFromResId)
        fav.performClick()
        assertEquals(R.drawable.fav_on, shadowOf(fav.drawable).createdFromResId)
        settle(ms = 300) // the app ignores UPDATE_FAV's answer: give it time to reach the stand-in
        val favs = start<FavActivity>(Intent(detail, FavActivity::class.java)).get()
        // After the tap, the favourites list from the server holds both ads, Camry first.
        idleUntil { favs.ads(R.id.rvNotificationData) == listOf(CAMRY, IPHONE) }

        // an ad that comes without its favourite flag shows the icon on
        val noFlag = start<DetailItemActivity>(Intent(detail, DetailItemActivity::class.java).putExtra("obj", """{"TB_ID":"1","TB_NAME":"$IPHONE"}""")).get()
        // The extra holds only id and name, so there is no favourite field, and the icon still
        // shows as on.
        assertEquals(R.drawable.fav_on, shadowOf(noFlag.findViewById<ImageView>(R.id.FavImage).drawable).createdFromResId)
    }
}
