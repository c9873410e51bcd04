/*
 * Checks the app's start-up chain. The launcher activity finishes after opening Splash. Splash
 * then stores the country's name and id and its governorate data in Prefs, and shows the sell and
 * buy buttons once that data has arrived.
 */
package talrebex.blockkw

import android.view.View
import com.pixplicity.easyprefs.library.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import talrebex.blockkw.Activities.PreSplashActivity
import talrebex.blockkw.Activities.SplashActivity
import talrebex.blockkw.Utils.Constants

@RunWith(RobolectricTestRunner::class)
class LaunchTest : JobTest() {

    @Test
    fun launcherOpensSplashWhichStoresCountryAndGovernorates() {
        val (launcher, splash) = launchApp()
        // The launcher hands over to Splash and finishes itself.
        assertTrue(launcher is PreSplashActivity && launcher.isFinishing)
        assertTrue(splash is SplashActivity)
        idleUntil { Prefs.getString(Constants.GOVDATA, "") != "" }
        assertEquals(View.VISIBLE, splash.findViewById<View>(R.id.buttonSell).visibility)
        assertEquals(View.VISIBLE, splash.findViewById<View>(R.id.buttonBuy).visibility)
        assertEquals("الكويت", Prefs.getString(Constants.COUNTRYNAME, ""))
        // Any positive id passes, since only the stored name is pinned.
        assertTrue(Prefs.getInt(Constants.COUNTRYID, -1) > 0)
        assertTrue(Prefs.getString(Constants.GOVDATA, "").contains("TB_NAME"))
    }
}
