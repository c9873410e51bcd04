package talrebex.blockkw

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pixplicity.easyprefs.library.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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
import talrebex.blockkw.Utils.Constants

/** Choosing the mode on Splash, and the signed-out screens: log in, register, forgot password. */
@RunWith(RobolectricTestRunner::class)
class SignInTest : JobTest() {

    private fun click(activity: Activity, id: Int) = activity.findViewById<View>(id).performClick()
    private fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)
    private fun next(activity: Activity): Intent = shadowOf(activity).nextStartedActivity
    private fun <T : Activity> open(cls: Class<T>, intent: Intent): T {
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }
    private fun toast(): String {
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast().toString()
    }

    /** The Login screen as a user reaches it: Splash, "Sell" with nobody logged in. */
    private fun loginFromSplash(): LoginActivity {
        val splash = launchApp().second
        click(splash, R.id.buttonSell)
        return open(LoginActivity::class.java, next(splash))
    }

    @Test
    fun splashBuyOpensMainToBuySellOpensLoginUntilSomeoneIsLoggedIn() {
        val splash = launchApp().second
        click(splash, R.id.buttonBuy)
        assertEquals(MainActivity::class.java.name, next(splash).component!!.className)
        assertFalse(Prefs.getBoolean(Constants.isFromSell, true))
        click(splash, R.id.buttonSell)
        assertEquals(LoginActivity::class.java.name, next(splash).component!!.className)

        logIn()
        Prefs.putBoolean(Constants.isFromSell, false)
        click(splash, R.id.buttonSell)
        assertEquals(MainActivity::class.java.name, next(splash).component!!.className)
        assertTrue(Prefs.getBoolean(Constants.isFromSell, false))
    }

    @Test
    fun logInStoresTheUserAndOpensMain() {
        val login = loginFromSplash()
        type(login, R.id.email, "ahmad@block.kw")
        type(login, R.id.password, "123456")
        click(login, R.id.LoginButton)
        idleUntil { login.isFinishing }
        assertEquals(MainActivity::class.java.name, next(login).component!!.className)
        assertEquals("1", Prefs.getString(Constants.USEID, ""))
        assertTrue(Prefs.getString(Constants.USER, "").contains("\"TB_EMAIL\":\"ahmad@block.kw\""))
        assertTrue(Prefs.getBoolean(Constants.isFromSell, false))
    }

    @Test
    fun wrongPasswordShowsTheMessageAndStays() {
        val login = loginFromSplash()
        type(login, R.id.email, "ahmad@block.kw")
        type(login, R.id.password, "654321")
        click(login, R.id.LoginButton)
        assertEquals("البريد الإلكتروني أو كلمة المرور غير صحيحة", toast())
        assertFalse(login.isFinishing)
        assertNull(shadowOf(login).nextStartedActivity)
        assertEquals("", Prefs.getString(Constants.USEID, ""))
        assertTrue(login.findViewById<View>(R.id.LoginButton).isEnabled)
    }

    /** Fills the Register form as a user does, area and block through their pickers. */
    private fun fillRegister(email: String): RegisterActivity {
        val login = loginFromSplash()
        click(login, R.id.RegisterButton)
        val controller = Robolectric.buildActivity(RegisterActivity::class.java, next(login)).setup()
        val register = controller.get()
        type(register, R.id.name, "سارة")
        type(register, R.id.phone, "96511112222")
        type(register, R.id.email, email)
        type(register, R.id.password, "secret")
        type(register, R.id.Repassword, "secret")
        for ((field, picker) in listOf(R.id.Region to AreaActivity::class.java, R.id.block to BlockActivity::class.java)) {
            click(register, field)
            controller.pause().stop()
            val pick = open(picker, next(register))
            val rows = pick.findViewById<RecyclerView>(R.id.rvAreaData)
            idleUntil { (rows.adapter?.itemCount ?: 0) > 1 }
            rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
            rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.title).performClick()
            assertTrue(pick.isFinishing)
            controller.restart().resume()
        }
        assertEquals("كيفان", register.findViewById<TextView>(R.id.Region).text.toString())
        assertEquals("قطعة 2", register.findViewById<TextView>(R.id.block).text.toString())
        return register
    }

    @Test
    fun registerNeedsTheTermsThenStoresTheUserAndOpensMain() {
        val register = fillRegister("sara@block.kw")
        click(register, R.id.textterm)
        assertEquals("terms", open(CMSActivity::class.java, next(register)).intent.getStringExtra("INT"))

        click(register, R.id.RegisterButton)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("موافق على الشروط والأحكام", dialog.findViewById<TextView>(R.id.bodyText).text.toString())
        dialog.findViewById<View>(R.id.dialogButtonOK).performClick()
        assertFalse(dialog.isShowing)

        // Had the unticked tap been sent, this e-mail would now be taken.
        register.findViewById<CheckBox>(R.id.checkboxTerms).isChecked = true
        click(register, R.id.RegisterButton)
        idleUntil { register.isFinishing }
        assertEquals(MainActivity::class.java.name, next(register).component!!.className)
        assertEquals("2", Prefs.getString(Constants.USEID, ""))
        val user = Prefs.getString(Constants.USER, "")
        listOf("\"TB_EMAIL\":\"sara@block.kw\"", "\"TB_FULL_NAME\":\"سارة\"", "\"TB_AREAID\":\"2\"", "\"TB_BLOCKID\":\"5\"")
            .forEach { assertTrue(user, user.contains(it)) }
    }

    @Test
    fun registerWithATakenEmailShowsTheMessageAndStays() {
        val register = fillRegister("ahmad@block.kw")
        register.findViewById<CheckBox>(R.id.checkboxTerms).isChecked = true
        click(register, R.id.RegisterButton)
        assertEquals("البريد الإلكتروني مسجل مسبقاً", toast())
        assertFalse(register.isFinishing)
        assertEquals("", Prefs.getString(Constants.USEID, ""))
    }

    @Test
    fun forgotPasswordClosesForAKnownEmailOnly() {
        val login = loginFromSplash()
        click(login, R.id.ForgotPassword)
        val forgot = open(ForgotPasswordActivity::class.java, next(login))
        type(forgot, R.id.email, "nobody@block.kw")
        click(forgot, R.id.forgotButton)
        assertEquals("البريد الإلكتروني غير مسجل", toast())
        assertFalse(forgot.isFinishing)

        ShadowToast.reset()
        type(forgot, R.id.email, "ahmad@block.kw")
        click(forgot, R.id.forgotButton)
        assertEquals("تم إرسال كلمة المرور إلى بريدك الإلكتروني", toast())
        assertTrue(forgot.isFinishing)
    }
}
