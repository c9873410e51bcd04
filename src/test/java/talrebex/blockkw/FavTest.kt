package talrebex.blockkw

import android.view.View
import android.widget.TextView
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
        main.findViewById<View>(R.id.more).performClick()
        idleUntil { main.findViewById<View>(R.id.buttonFav) != null }
        main.findViewById<View>(R.id.buttonFav).performClick()
        val favs = next(main) as FavActivity
        assertEquals("مفضالتي", favs.findViewById<TextView>(R.id.title).text.toString())
        idleUntil { favs.ads(R.id.rvNotificationData) == listOf(CAMRY) }
        favs.rv(R.id.rvNotificationData).tap(0)
        val detail = shadowOf(favs).nextStartedActivity
        assertEquals(DetailItemActivity::class.java.name, detail.component!!.className)
        assertTrue(detail.getStringExtra("obj")!!.contains(CAMRY))
    }
}
