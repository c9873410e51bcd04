package talrebex.blockkw

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.pixplicity.easyprefs.library.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import talrebex.blockkw.Activities.ChangePasswordActivity
import talrebex.blockkw.Activities.EditProfileActivity
import talrebex.blockkw.Activities.LoginActivity
import talrebex.blockkw.Activities.MainActivity
import talrebex.blockkw.Activities.SplashActivity
import talrebex.blockkw.Utils.Constants

/** The logged-in user's account screens, reached from the More tab: edit profile, change password, log out. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest : JobTest() {

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()
    private fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)
    private fun toast(): String {
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast().toString().also { ShadowToast.reset() }
    }

    /** Logs the seed user in, opens the More tab of the Main screen it leads to, taps [button]. */
    private fun fromMore(button: Int): Pair<MainActivity, Activity> {
        val login = logIn()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        main.findViewById<View>(R.id.more).performClick()
        idleUntil { main.findViewById<View>(R.id.buttonLogout) != null }
        return main to tap(main, button)
    }

    @Suppress("UNCHECKED_CAST")
    private fun tap(main: MainActivity, button: Int): Activity {
        main.findViewById<View>(button).performClick()
        val next = shadowOf(main).nextStartedActivity
        ShadowToast.reset()
        return Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
    }

    @Test
    fun editProfileShowsTheUserAndSavesNameAndPhone() {
        val (main, edit) = fromMore(R.id.buttonEditProfile)
        idleUntil { text(edit, R.id.email) != "" }
        ShadowToast.reset()
        assertEquals("أحمد الكندري", text(edit, R.id.name))
        assertEquals("96599887766", text(edit, R.id.phone))
        assertEquals("ahmad@block.kw", text(edit, R.id.email))

        type(edit, R.id.name, "أحمد علي")
        type(edit, R.id.phone, "96500001111")
        edit.findViewById<View>(R.id.buttonUpdate).performClick()
        assertEquals("تم حفظ البيانات", toast())
        assertTrue(Prefs.getString(Constants.USER, "").contains("\"TB_FULL_NAME\":\"أحمد علي\""))

        // Opened again, the screen reads the profile back from the stand-in.
        val again = tap(main, R.id.buttonEditProfile) as EditProfileActivity
        idleUntil { text(again, R.id.email) != "" }
        assertEquals("أحمد علي", text(again, R.id.name))
        assertEquals("96500001111", text(again, R.id.phone))
    }

    @Test
    fun changePasswordNeedsTheOldOneThenLogsInWithTheNewOne() {
        val change = fromMore(R.id.buttonChangePassword).second as ChangePasswordActivity
        type(change, R.id.oldpassword, "000000")
        type(change, R.id.newpassword, "abcdef")
        type(change, R.id.confirmpassword, "abcdef")
        change.findViewById<View>(R.id.buttonUpdate).performClick()
        assertEquals("كلمة المرور الحالية غير صحيحة", toast())
        assertFalse(change.isFinishing)

        type(change, R.id.oldpassword, "123456")
        change.findViewById<View>(R.id.buttonUpdate).performClick()
        assertEquals("تم تغيير كلمة المرور", toast())
        assertTrue(change.isFinishing)

        Prefs.clear()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        type(login, R.id.email, "ahmad@block.kw")
        type(login, R.id.password, "abcdef")
        login.findViewById<View>(R.id.LoginButton).performClick()
        idleUntil { login.isFinishing }
        assertEquals("1", Prefs.getString(Constants.USEID, ""))
    }

    @Test
    fun logOutClearsPrefsAndOpensSplash() {
        val (main, splash) = fromMore(R.id.buttonLogout)
        assertTrue(splash is SplashActivity)
        assertTrue(main.isFinishing)
        assertEquals("", Prefs.getString(Constants.USEID, ""))
        assertEquals("", Prefs.getString(Constants.USER, ""))
        assertFalse(Prefs.getBoolean(Constants.isFromSell, false))
    }
}
