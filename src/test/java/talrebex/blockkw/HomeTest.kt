/*
 * Robolectric tests of the Home tab in Main. They check the lists of categories and ads, the
 * banner pager, and filtering by category. They check the notification badge and the logo, which
 * opens notifications for a logged-in user only. They also check that destroying Main while a
 * request is in flight does not crash. The four constants are the seed ad names the test server
 * returns, and the other test files in this package use them too.
 */
package talrebex.blockkw

import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.rd.PageIndicatorView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import talrebex.blockkw.Activities.DetailItemActivity
import talrebex.blockkw.Activities.NotificationActivity

/**
 * Shared across the package's tests to name ads in lists and intents.
 */
const val IPHONE = "آيفون 13 برو 256 جيجا"
const val CAMRY = "تويوتا كامري 2018"
const val SOFA = "كنبة زاوية رمادية"
const val BIKE = "دراجة هوائية جبلية"

@RunWith(RobolectricTestRunner::class)
class HomeTest : BrowseTest() {

    @Test
    fun homeListsCategoriesAdsAndBannersAndACategoryTapShowsOnlyItsAds() {
        val main = openMain().get()
        // Home lists all four seed ads in this order before any category is chosen.
        idleUntil { main.ads() == listOf(BIKE, SOFA, CAMRY, IPHONE) }
        assertEquals(6, main.list(R.id.rvCategory).adapter!!.itemCount)
        assertEquals(View.GONE, main.findViewById<View>(R.id.errorMessage).visibility)
        // the one ad whose package allows a banner
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.topBanner).visibility)
        // Only one ad qualifies for the header banner, so the pager and its indicator each count
        // one page.
        assertEquals(1, main.findViewById<ViewPager>(R.id.pagerHeader).adapter!!.count)
        assertEquals(1, main.findViewById<PageIndicatorView>(R.id.pageIndicatorViewHeader).count)

        main.list(R.id.rvCategory).tap(0, R.id.centerImage) // سيارات
        idleUntil { main.ads() == listOf(CAMRY) }
        assertEquals(1, main.list(R.id.rvHome).itemDecorationCount) // one, after three fetches
        main.list(R.id.rvHome).tap(0)
        val detail = shadowOf(main).nextStartedActivity
        assertEquals(DetailItemActivity::class.java.name, detail.component!!.className)
        assertTrue(detail.getStringExtra("obj")!!.contains(CAMRY))
    }

    @Test
    fun badgeCountsUnreadNotificationsAndTheLogoOpensThemOnlyForAUser() {
        val guest = openMain().get()
        guest.click(R.id.logo)
        // For a guest, the logo starts no activity.
        assertNull(shadowOf(guest).nextStartedActivity)

        val main = openMain(loggedIn = true)
        val badge = main.get().findViewById<TextView>(R.id.labelNotificationCount)
        idleUntil { badge.visibility == View.VISIBLE }
        // The badge shows the count of unread notes, two for the seed user.
        assertEquals("2", badge.text.toString())
        main.get().click(R.id.logo)
        // Stopping Main lets the later restart run its onStart path again, as leaving for another
        // screen would.
        main.pause().stop()
        val notes = next<NotificationActivity>(main.get()).get()
        idleUntil { notes.list(R.id.rvNotificationData).adapter != null }
        // all read now: back on Home the badge hides
        notes.finish()
        val categories = main.get().list(R.id.rvCategory).adapter
        // Coming back from the notification screen reloads Home's categories, so a new adapter
        // appears and the badge is hidden.
        main.restart().start().resume()
        idleUntil { badge.visibility == View.GONE && main.get().list(R.id.rvCategory).adapter !== categories }
        assertEquals(1, main.get().list(R.id.rvCategory).itemDecorationCount) // categories fetched again on the restart
    }

    @Test
    fun leavingHomeBeforeItsAdsArriveIsNoCrash() {
        val main = openMain()
        main.get().list(R.id.rvCategory).tap(0, R.id.centerImage)
        main.get().onBackPressed()
        main.pause().stop().destroy() // before the main looper runs the answer
        settle(ms = 300)
        // Reaching this point with Main destroyed means the late answer was handled without a
        // crash.
        assertTrue(main.get().isDestroyed)
    }
}
