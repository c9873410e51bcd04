/*
 * Tests the favourites screen as a logged-in user opens it from the More tab. It checks the
 * screen's title, that the list shows the user's marked ads, that the list reloads when the screen
 * starts again, and that tapping a row opens the ad's detail screen with the ad's data in the
 * "obj" extra.
 */
package talrebex.blockkw

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import talrebex.blockkw.Activities.DetailItemActivity
import talrebex.blockkw.Activities.FavActivity

@RunWith(RobolectricTestRunner::class)
class FavTest : BrowseTest() {

    @Test
    fun favouritesListTheUsersMarkedAdsAndATapOpensTheAd() {
        val main = openMain(loggedIn = true).get()
        main.click(R.id.more)
        // The More fragment's views appear only after the tab swap runs, so the test waits for the
        // button.
        idleUntil { main.findViewById<View>(R.id.buttonFav) != null }
        main.click(R.id.buttonFav)
        val controller = next<FavActivity>(main)
        val favs = controller.get()
        assertEquals("مفضالتي", favs.text(R.id.title))
        idleUntil { favs.ads(R.id.rvNotificationData) == listOf(CAMRY) }
        val shown = favs.list(R.id.rvNotificationData).adapter
        controller.pause().stop().restart().start().resume() // reloads on start
        // A different adapter instance shows that the list was fetched again rather than left as
        // it was.
        idleUntil { favs.list(R.id.rvNotificationData).adapter !== shown }
        assertEquals(1, favs.list(R.id.rvNotificationData).itemDecorationCount)
        favs.list(R.id.rvNotificationData).tap(0)
        val detail = shadowOf(favs).nextStartedActivity
        assertEquals(DetailItemActivity::class.java.name, detail.component!!.className)
        assertTrue(detail.getStringExtra("obj")!!.contains(CAMRY))
    }
}
