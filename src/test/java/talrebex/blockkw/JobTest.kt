package talrebex.blockkw

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import blockkw.server.BlockServer
import com.pixplicity.easyprefs.library.Prefs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import talrebex.blockkw.Activities.LoginActivity
import talrebex.blockkw.Utils.Constants
import java.time.Duration

/**
 * Base of the job tests: a fresh server stand-in on the app's base-URL port for each test, and a
 * way to let the main looper run until the stand-in has answered.
 */
abstract class JobTest {
    lateinit var server: BlockServer

    @Before
    fun startServer() {
        // A new server for each test, so favourites or a notification setting changed in one test
        // do not carry into the next.
        server = BlockServer()
        server.start()
    }

    @After
    fun stopServer() {
        // Stopping frees the port for the next test's server.
        server.stop()
    }

    /** Idles the main looper until [done] holds, failing after five seconds. */
    fun idleUntil(done: () -> Boolean) {
        // Uses wall-clock time, because answers come from server threads that idling the looper
        // does not advance.
        val deadline = System.currentTimeMillis() + 5000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting" }
            shadowOf(Looper.getMainLooper()).idle()
            // The pause gives the server and network threads time to answer between idles.
            Thread.sleep(5)
        }
    }

    /**
     * Lets the main looper run, 5 ms between idles, until it has idled at least [idles] times and more
     * than [ms] ms have passed: for answers the app gives no sign of, and for checks that nothing more happens.
     */
    fun settle(ms: Long = 0, idles: Int = 0) {
        val start = System.currentTimeMillis()
        var idled = 0
        // With the defaults it still idles once. For example, settle(ms = 300) idles about 60
        // times at 5 ms apart.
        while (idled < idles || System.currentTimeMillis() - start <= ms) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
            idled++
        }
    }

    /** Waits for a toast and returns its text, then forgets the toasts so that the next call waits for a new one. */
    fun toast(): String {
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        // The reset makes the next call wait for a new toast instead of returning this one again.
        return ShadowToast.getTextOfLatestToast().toString().also { ShadowToast.reset() }
    }

    /** Waits until [host] has started an activity of class [cls] and returns its intent (others started before are passed over). */
    fun started(host: Activity, cls: Class<*>): Intent {
        var intent: Intent? = null
        // Each call to nextStartedActivity consumes one intent, so earlier intents of other
        // classes are dropped.
        idleUntil { intent = shadowOf(host).nextStartedActivity; intent?.component?.className == cls.name }
        return intent!!
    }

    /**
     * Starts the app from its launcher activity, as the manifest names it, lets its 1 s delay pass
     * and starts the activity it opened; returns both.
     */
    fun launchApp(): Pair<Activity, Activity> {
        val app = RuntimeEnvironment.getApplication()
        val launcher = start<Activity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).get()
        // Advances the looper clock past the launcher's 1 s delay so it starts its next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        return launcher to next<Activity>(launcher).get()
    }

    /** Logs the stand-in's seed user in through LoginActivity, as a user does. */
    fun logIn(): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.type(R.id.email, "ahmad@block.kw")
        login.type(R.id.password, "123456")
        login.click(R.id.LoginButton)
        // A stored user id means the login answer has been handled.
        idleUntil { Prefs.getString(Constants.USERID, "") != "" }
        return login
    }
}

// Helpers for every job test.

/** Builds and sets up the activity [intent] names, as the system would start it. */
@Suppress("UNCHECKED_CAST")
internal fun <T : Activity> start(intent: Intent): ActivityController<T> =
    Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup()

/** Starts the activity [from] started last; with [expected], first checks that it is one of those. */
internal fun <T : Activity> next(from: Activity, expected: Class<T>? = null): ActivityController<T> {
    // Returns null when nothing was started, and then the component lookup fails.
    val intent = shadowOf(from).nextStartedActivity
    // A wrong class then fails as an assertion instead of a cast error later.
    if (expected != null) assertEquals(expected.name, intent.component!!.className)
    return start(intent)
}

internal fun Activity.click(id: Int) = findViewById<View>(id).performClick()
internal fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
internal fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
internal fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
internal fun Activity.checked(id: Int) = findViewById<CompoundButton>(id).isChecked
internal fun Activity.list(id: Int): RecyclerView = findViewById(id)
/**
 * Returns -1 when the list or its adapter is missing, which is distinct from an empty list.
 */
internal fun Activity.rows(id: Int) = findViewById<RecyclerView?>(id)?.adapter?.itemCount ?: -1

/** Lays a list out (Robolectric draws no frames) and returns its row [i]. */
internal fun RecyclerView.row(i: Int): View {
    // 1080 px wide, and at most 4000 px tall. A row past that height gets no holder, so the !!
    // below fails.
    measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(4000, MeasureSpec.AT_MOST))
    layout(0, 0, 1080, measuredHeight)
    return findViewHolderForAdapterPosition(i)!!.itemView
}

/** Taps row [i] of a list (or the view [id] inside it). */
internal fun RecyclerView.tap(i: Int, id: Int = 0) {
    // An id of 0 means the row itself.
    val row = row(i)
    (if (id == 0) row else row.findViewById(id)).performClick()
}
