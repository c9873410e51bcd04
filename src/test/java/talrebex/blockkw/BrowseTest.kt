package talrebex.blockkw

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.pixplicity.easyprefs.library.Prefs
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import talrebex.blockkw.Activities.MainActivity
import talrebex.blockkw.Adapters.ItemsAdapter
import talrebex.blockkw.Utils.Constants

/** Helpers of the browse tests (issue 5), kept beside them rather than in JobTest. */
abstract class BrowseTest : JobTest() {
    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    /** Opens the activity that [from] started last. */
    fun next(from: Activity): Activity = start(shadowOf(from).nextStartedActivity)

    /** Main as Splash's "Buy" opens it (logged out), or as a login opens it; returned once Home shows its lists. */
    fun openMain(loggedIn: Boolean = false): ActivityController<MainActivity> {
        val splash = launchApp().second
        idleUntil { Prefs.getString(Constants.GOVDATA, "") != "" }
        val from = if (loggedIn) logIn() else splash.also { it.findViewById<View>(R.id.buttonBuy).performClick() }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(from).nextStartedActivity).setup()
        idleUntil { main.get().rv(R.id.rvHome).adapter != null && main.get().rv(R.id.rvCategory).adapter != null }
        settle() // Home asks for its ads twice (onCreateView, onResume): let the second answer land too
        return main
    }

    /** Idles the main looper for [ms] ms, for answers the app gives no sign of. */
    fun settle(ms: Long = 300) = System.currentTimeMillis().let { t -> idleUntil { System.currentTimeMillis() - t > ms } }

    fun Activity.rv(id: Int): RecyclerView = findViewById(id)

    /** Names of the ads a list shows. */
    fun Activity.ads(id: Int = R.id.rvHome) = (rv(id).adapter as ItemsAdapter?)?.myNoti?.map { it.TB_NAME }

    /** Taps row [position] of a list (or the view [id] inside it). */
    fun RecyclerView.tap(position: Int, id: Int = 0) {
        measure(0, 0); layout(0, 0, 1000, 3000)
        val row = findViewHolderForAdapterPosition(position)!!.itemView
        (if (id == 0) row else row.findViewById(id)).performClick()
    }

    fun FragmentActivity.shown() = supportFragmentManager.findFragmentById(R.id.container)
}
