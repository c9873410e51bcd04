package talrebex.blockkw

import android.widget.TextView
import com.pixplicity.easyprefs.library.Prefs
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import talrebex.blockkw.Utils.Constants

/**
 * The README's start command: starts the server stand-in and launches the app from its launcher
 * under Robolectric, then prints what the Splash screen shows and the country it stored.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp : JobTest() {

    @Test
    fun start() {
        val (launcher, splash) = launchApp()
        println("launched ${launcher.javaClass.simpleName}, now showing ${splash.javaClass.simpleName}: " +
            listOf(R.id.buttonSell, R.id.buttonBuy).joinToString { splash.findViewById<TextView>(it).text })
        // Blocks until GOVDATA holds a non-empty string, so the lines below print only after it
        // has been stored.
        idleUntil { Prefs.getString(Constants.GOVDATA, "") != "" }
        // Prints -1 and an empty name when nothing is stored under those keys.
        println("country: ${Prefs.getString(Constants.COUNTRYNAME, "")} (id ${Prefs.getInt(Constants.COUNTRYID, -1)})")
        println("governorates: ${Prefs.getString(Constants.GOVDATA, "")}")
    }
}
