/*
 * Covers Splash's buy and sell choices, the signed-out screens and how the API sends passwords.
 * loginFromSplash reaches Login the way a user does. fillRegister fills the Register form,
 * stopping Register around each picker and restarting it afterwards. Outcomes are checked by the
 * started intent, the finishing flag, the latest toast and the user id and JSON stored in Prefs.
 */
package talrebex.blockkw

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.pixplicity.easyprefs.library.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import okhttp3.FormBody
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import talrebex.blockkw.Activities.AreaActivity
import talrebex.blockkw.Activities.BlockActivity
import talrebex.blockkw.Activities.CMSActivity
import talrebex.blockkw.Activities.ForgotPasswordActivity
import talrebex.blockkw.Activities.LoginActivity
import talrebex.blockkw.Activities.MainActivity
import talrebex.blockkw.Activities.RegisterActivity
import talrebex.blockkw.Networks.NetworkHelper
import talrebex.blockkw.Utils.Constants

/** Choosing the mode on Splash, and the signed-out screens: log in, register, forgot password. */
@RunWith(RobolectricTestRunner::class)
class SignInTest : JobTest() {

    /** The Login screen as a user reaches it: Splash, "Sell" with nobody logged in. */
    private fun loginFromSplash(): LoginActivity {
        // launchApp returns a pair whose second element is the Splash screen.
        val splash = launchApp().second
        splash.click(R.id.buttonSell)
        return next(splash, LoginActivity::class.java).get()
    }

    @Test
    fun splashBuyOpensMainToBuySellOpensLoginUntilSomeoneIsLoggedIn() {
        val splash = launchApp().second
        splash.click(R.id.buttonBuy)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        // The default passed here is true, so the check passes only if Buy actually stored false.
        assertFalse(Prefs.getBoolean(Constants.isFromSell, true))
        splash.click(R.id.buttonSell)
        assertEquals(LoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)

        // Once someone is logged in, Sell opens Main and sets the flag back to true, overwriting
        // the false written just before.
        logIn()
        Prefs.putBoolean(Constants.isFromSell, false)
        splash.click(R.id.buttonSell)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(Prefs.getBoolean(Constants.isFromSell, false))
    }

    @Test
    fun logInStoresTheUserAndOpensMain() {
        val login = loginFromSplash()
        login.type(R.id.email, "ahmad@block.kw")
        login.type(R.id.password, "123456")
        login.click(R.id.LoginButton)
        idleUntil { login.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        assertEquals("1", Prefs.getString(Constants.USERID, ""))
        assertTrue(Prefs.getString(Constants.USER, "").contains("\"TB_EMAIL\":\"ahmad@block.kw\""))
        assertTrue(Prefs.getBoolean(Constants.isFromSell, false))
    }

    @Test
    fun wrongPasswordShowsTheMessageAndStays() {
        val login = loginFromSplash()
        login.type(R.id.email, "ahmad@block.kw")
        login.type(R.id.password, "654321")
        login.click(R.id.LoginButton)
        assertEquals("البريد الإلكتروني أو كلمة المرور غير صحيحة", toast())
        assertFalse(login.isFinishing)
        // No screen was started after the wrong password.
        assertNull(shadowOf(login).nextStartedActivity)
        assertEquals("", Prefs.getString(Constants.USERID, ""))
        // The button must be usable again so the user can retry.
        assertTrue(login.findViewById<View>(R.id.LoginButton).isEnabled)
    }

    @Test
    fun passwordsTravelInThePostBodyNotInTheUrl() {
        // Builds the calls without running them; request() yields the request each one would send.
        val api = NetworkHelper.getServices()
        val sop = NetworkHelper.SOP
        for (call in listOf(api.getLogin(sop, "ar", "ahmad@block.kw", "pw-1", "Android", "t"),
            api.getSignup(sop, "ar", "1", "سارة", "965", "2", "5", "pw-1", "pw-2", "sara@block.kw", "Android", ""),
            api.changePassword(sop, "ar", "1", "pw-1", "pw-2", "pw-2"))) {
            val request = call.request()
            assertEquals("POST", request.method())
            // The URL is passed as the failure message, so a failure shows where a password
            // appeared.
            assertFalse(request.url().toString(), request.url().toString().contains("pw-"))
            val form = request.body() as FormBody
            // The body is cast to FormBody, so a call with another body type fails here, and the
            // first password must be among the form values.
            assertTrue((0 until form.size()).map { form.value(it) }.contains("pw-1"))
        }
    }

    /** Fills the Register form as a user does, area and block through their pickers. */
    private fun fillRegister(email: String): RegisterActivity {
        val login = loginFromSplash()
        login.click(R.id.RegisterButton)
        val controller = next<RegisterActivity>(login)
        val register = controller.get()
        register.type(R.id.name, "سارة")
        register.type(R.id.phone, "96511112222")
        register.type(R.id.email, email)
        register.type(R.id.password, "secret")
        register.type(R.id.Repassword, "secret")
        // Each pair is a field and the picker activity its click should start.
        for ((field, picker) in listOf(R.id.Region to AreaActivity::class.java, R.id.block to BlockActivity::class.java)) {
            register.click(field)
            controller.pause().stop()
            val pick = next(register, picker).get()
            // More than one row is needed because row 1 is the one picked.
            idleUntil { pick.rows(R.id.rvAreaData) > 1 }
            pick.list(R.id.rvAreaData).tap(1, R.id.title)
            assertTrue(pick.isFinishing)
            controller.restart().resume()
        }
        assertEquals("كيفان", register.text(R.id.Region))
        assertEquals("قطعة 2", register.text(R.id.block))
        return register
    }

    @Test
    fun registerNeedsTheTermsThenStoresTheUserAndOpensMain() {
        val register = fillRegister("sara@block.kw")
        register.click(R.id.textterm)
        // The terms link opens the CMS screen with "terms" in the INT extra.
        assertEquals("terms", next(register, CMSActivity::class.java).get().intent.getStringExtra("INT"))

        register.click(R.id.RegisterButton)
        // With the box unticked, the register tap shows a dialog instead of sending the form.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("موافق على الشروط والأحكام", dialog.findViewById<TextView>(R.id.bodyText).text.toString())
        dialog.findViewById<View>(R.id.dialogButtonOK).performClick()
        assertFalse(dialog.isShowing)

        // Had the unticked tap been sent, this e-mail would now be taken.
        register.findViewById<CheckBox>(R.id.checkboxTerms).isChecked = true
        register.click(R.id.RegisterButton)
        idleUntil { register.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(register).nextStartedActivity.component!!.className)
        // The new user gets id 2 after the seed user's 1, and the area and block ids stored are
        // those of row 1 in each picker.
        assertEquals("2", Prefs.getString(Constants.USERID, ""))
        val user = Prefs.getString(Constants.USER, "")
        listOf("\"TB_EMAIL\":\"sara@block.kw\"", "\"TB_FULL_NAME\":\"سارة\"", "\"TB_AREAID\":\"2\"", "\"TB_BLOCKID\":\"5\"")
            .forEach { assertTrue(user, user.contains(it)) }
    }

    @Test
    fun registerWithATakenEmailShowsTheMessageAndStays() {
        val register = fillRegister("ahmad@block.kw")
        register.findViewById<CheckBox>(R.id.checkboxTerms).isChecked = true
        register.click(R.id.RegisterButton)
        assertEquals("البريد الإلكتروني مسجل مسبقاً", toast())
        assertFalse(register.isFinishing)
        // Registration failed, so no user id was stored.
        assertEquals("", Prefs.getString(Constants.USERID, ""))
    }

    @Test
    fun forgotPasswordClosesForAKnownEmailOnly() {
        val login = loginFromSplash()
        login.click(R.id.ForgotPassword)
        val forgot = next(login, ForgotPasswordActivity::class.java).get()
        forgot.type(R.id.email, "nobody@block.kw")
        forgot.click(R.id.forgotButton)
        assertEquals("البريد الإلكتروني غير مسجل", toast())
        assertFalse(forgot.isFinishing)

        // Reset so the second toast() reads the success message, not the one left from the unknown
        // e-mail.
        ShadowToast.reset()
        forgot.type(R.id.email, "ahmad@block.kw")
        forgot.click(R.id.forgotButton)
        assertEquals("تم إرسال كلمة المرور إلى بريدك الإلكتروني", toast())
        assertTrue(forgot.isFinishing)
    }
}
