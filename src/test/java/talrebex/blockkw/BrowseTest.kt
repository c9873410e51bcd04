package talrebex.blockkw

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.pixplicity.easyprefs.library.Prefs
import org.robolectric.android.controller.ActivityController
import talrebex.blockkw.Activities.MainActivity
import talrebex.blockkw.Adapters.ItemsAdapter
import talrebex.blockkw.Utils.Constants

/** Helpers of the browse tests, kept beside them rather than in JobTest. */
abstract class BrowseTest : JobTest() {
    /** Main as Splash's "Buy" opens it (logged out), or as a login opens it; returned once Home shows its lists. */
    fun openMain(loggedIn: Boolean = false): ActivityController<MainActivity> {
        val splash = launchApp().second
        // Stored governorates mean Splash has had its answer. The Buy tap or the login comes only
        // after that.
        idleUntil { Prefs.getString(Constants.GOVDATA, "") != "" }
        val from = if (loggedIn) logIn() else splash.also { it.click(R.id.buttonBuy) }
        val main = next<MainActivity>(from)
        // Both adapters being set shows that Home's first answers have arrived.
        idleUntil { main.get().list(R.id.rvHome).adapter != null && main.get().list(R.id.rvCategory).adapter != null }
        settle(ms = 300) // Home asks for its ads twice (onCreateView, onResume): let the second answer land too
        return main
    }

    /** Names of the ads a list shows. */
    fun Activity.ads(id: Int = R.id.rvHome) = (list(id).adapter as ItemsAdapter?)?.items?.map { it.TB_NAME }

    /**
     * The fragment in the container is the tab being shown.
     */
    fun FragmentActivity.shown() = supportFragmentManager.findFragmentById(R.id.container)
}
