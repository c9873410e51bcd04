package talrebex.blockkw

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import blockkw.server.BlockServer
import com.pixplicity.easyprefs.library.Prefs
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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
        server = BlockServer()
        server.start()
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /** Idles the main looper until [done] holds, failing after five seconds. */
    fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    /**
     * Starts the app from its launcher activity, as the manifest names it, lets its 1 s delay pass
     * and starts the activity it opened; returns both.
     */
    fun launchApp(): Pair<Activity, Activity> {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val launcher = Robolectric.buildActivity(activityClass(launch.component!!.className), launch).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        val next = shadowOf(launcher).nextStartedActivity
        return launcher to Robolectric.buildActivity(activityClass(next.component!!.className), next).setup().get()
    }

    @Suppress("UNCHECKED_CAST")
    private fun activityClass(name: String) = Class.forName(name) as Class<Activity>

    /** Logs the stand-in's seed user in through LoginActivity, as a user does. */
    fun logIn(): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.email).setText("ahmad@block.kw")
        login.findViewById<EditText>(R.id.password).setText("123456")
        login.findViewById<View>(R.id.LoginButton).performClick()
        idleUntil { Prefs.getString(Constants.USEID, "") != "" }
        return login
    }
}
