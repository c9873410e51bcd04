/*
 * Tests the account screens that the More tab leads to. fromMore logs in, waits for the More
 * buttons and returns both Main and the opened screen's controller, so a test can open a second
 * screen from the same Main. tapAndOpen resets toasts before starting the screen. Saved changes
 * are checked both in Prefs and by opening the screen again.
 */
package talrebex.blockkw

import android.app.Activity
import android.view.View
import com.pixplicity.easyprefs.library.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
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

    /** Logs the seed user in, opens the More tab of the Main screen it leads to, taps [button]. */
    private fun fromMore(button: Int): Pair<MainActivity, ActivityController<Activity>> {
        val main = next<MainActivity>(logIn()).get()
        main.click(R.id.more)
        // The logout button serves as the sign that the More tab's buttons exist, whichever button
        // is then tapped.
        idleUntil { main.findViewById<View>(R.id.buttonLogout) != null }
        return main to tapAndOpen(main, button)
    }

    /** Taps [button] on [main] and starts the screen it opened, the toasts shown so far forgotten. */
    private fun tapAndOpen(main: MainActivity, button: Int): ActivityController<Activity> {
        main.click(button)
        // Reset before the screen starts, so toasts shown while it loads are still seen by
        // toast().
        ShadowToast.reset()
        return next<Activity>(main)
    }

    @Test
    fun editProfileShowsTheUserAndSavesNameAndPhone() {
        val (main, controller) = fromMore(R.id.buttonEditProfile)
        val edit = controller.get()
        // The e-mail field fills only once the profile has loaded, so an empty field means it is
        // not loaded yet.
        idleUntil { edit.text(R.id.email) != "" }
        // Drops any toast from loading, so the save toast checked below is the latest one.
        ShadowToast.reset()
        assertEquals("أحمد الكندري", edit.text(R.id.name))
        assertEquals("96599887766", edit.text(R.id.phone))
        assertEquals("ahmad@block.kw", edit.text(R.id.email))

        edit.type(R.id.name, "أحمد علي")
        edit.type(R.id.phone, "96500001111")
        pick(edit, R.id.Region)
        controller.pause().stop().restart().resume() // back from the picker, the typed text stays
        settle(ms = 300)
        assertEquals(listOf("أحمد علي", "96500001111", "الشامية"), listOf(R.id.name, R.id.phone, R.id.Region).map { edit.text(it) })
        edit.click(R.id.buttonUpdate)
        assertEquals("تم حفظ البيانات", toast())
        // The user is stored as JSON text, so a substring match checks the new name field.
        assertTrue(Prefs.getString(Constants.USER, "").contains("\"TB_FULL_NAME\":\"أحمد علي\""))

        // Opened again, the screen reads the profile back from the stand-in.
        val again = tapAndOpen(main, R.id.buttonEditProfile).get() as EditProfileActivity
        idleUntil { again.text(R.id.email) != "" }
        assertEquals("أحمد علي", again.text(R.id.name))
        assertEquals("96500001111", again.text(R.id.phone))
    }

    @Test
    fun changePasswordNeedsTheOldOneThenLogsInWithTheNewOne() {
        val change = fromMore(R.id.buttonChangePassword).second.get() as ChangePasswordActivity
        change.type(R.id.oldpassword, "000000")
        change.type(R.id.newpassword, "abcdef")
        change.type(R.id.confirmpassword, "abcdef")
        change.click(R.id.buttonUpdate)
        assertEquals("كلمة المرور الحالية غير صحيحة", toast())
        // A wrong old password must leave the screen open for another try.
        assertFalse(change.isFinishing)

        change.type(R.id.oldpassword, "123456")
        change.click(R.id.buttonUpdate)
        assertEquals("تم تغيير كلمة المرور", toast())
        assertTrue(change.isFinishing)

        // Clears the session, so USERID can only come from a login that succeeds with the new
        // password.
        Prefs.clear()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.type(R.id.email, "ahmad@block.kw")
        login.type(R.id.password, "abcdef")
        login.click(R.id.LoginButton)
        idleUntil { login.isFinishing }
        assertEquals("1", Prefs.getString(Constants.USERID, ""))
    }

    @Test
    fun logOutClearsPrefsAndOpensSplash() {
        val (main, splash) = fromMore(R.id.buttonLogout)
        assertTrue(splash.get() is SplashActivity)
        assertTrue(main.isFinishing)
        // After logout these keys read back as their defaults.
        assertEquals("", Prefs.getString(Constants.USERID, ""))
        assertEquals("", Prefs.getString(Constants.USER, ""))
        assertFalse(Prefs.getBoolean(Constants.isFromSell, false))
    }
}
