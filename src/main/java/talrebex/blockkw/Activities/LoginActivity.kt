/*
 * Signs a user in: a login tap first gets a Firebase Installations token, then getLogin sends the
 * trimmed email and password with that token to the login service. A reply with status "1" saves
 * the first returned record as JSON and its TB_ID in Prefs, sets the isFromSell flag, opens
 * MainActivity and closes this screen; any other reply only shows its message. The login button
 * and progress bar are switched together, so a request in progress cannot be sent again, and both
 * ends of a request turn the button back on.
 */
package talrebex.blockkw.Activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import talrebex.blockkw.Application.Application
import talrebex.blockkw.Models.PageResponse
import talrebex.blockkw.Models.User
import talrebex.blockkw.Networks.NetworkHelper
import talrebex.blockkw.Utils.Constants
import talrebex.blockkw.databinding.ActivityLoginBinding
import com.google.firebase.installations.FirebaseInstallations
import com.google.gson.reflect.TypeToken
import com.jaeger.library.StatusBarUtil
import com.pixplicity.easyprefs.library.Prefs
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginActivity : AppCompatActivity() {
    private lateinit var binding: ActivityLoginBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        StatusBarUtil.setTransparent(this)
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)

        init()
        setContentView(binding.root)
    }


    fun init() {
        binding.backButton.setOnClickListener { finish() }
        // Tapping baselogin closes the soft keyboard through hide().
        binding.baselogin.setOnClickListener { hide()}
        binding.LoginButton.setOnClickListener {
                // The button is disabled at the tap, so taps made while the token is still loading
                // start no second request; a failed token enables it again.
                binding.LoginButton.isEnabled = false
                // Passing false asks for the cached installation token instead of forcing a new
                // one; that token goes to the server as the device token of this login.
                FirebaseInstallations.getInstance().getToken(false)
                    .addOnSuccessListener { result ->
                        val token = result.token
                        binding.progressbar.visibility = View.VISIBLE

                        getLogin(token)


                       }
                    .addOnFailureListener { binding.LoginButton.isEnabled = true } }

        binding.RegisterButton.setOnClickListener {
            startActivity(Intent(this, RegisterActivity::class.java))
        }
        binding.ForgotPassword.setOnClickListener {
            startActivity(Intent(this, ForgotPasswordActivity::class.java))
        }
    }





    /**
     * Sends the login request and handles three outcomes: a network failure, an HTTP error, and an
     * HTTP success whose result.status decides whether the sign-in worked.
     */
    fun getLogin(deviceToken: String) {
        hide()
        binding.LoginButton.isEnabled = false
        binding.progressbar.visibility = View.VISIBLE
        // The arguments go in this order: SOP, the fixed "ar", the trimmed email, the trimmed
        // password, the platform "Android" and the device token.
        NetworkHelper.getServices().getLogin(
            NetworkHelper.SOP,
            "ar",
            binding.email.text.toString().trim(),
            binding.password.text.toString().trim(),
            "Android",
            deviceToken
        )
            .enqueue(object : Callback<PageResponse> {
                // A network failure only restores the button and progress bar; no message is
                // shown.
                override fun onFailure(call: Call<PageResponse>, t: Throwable) {
                    binding.progressbar.visibility = View.GONE
                    binding.LoginButton.isEnabled = true
                }

                override fun onResponse(
                    call: Call<PageResponse>,
                    response: Response<PageResponse>
                ) {
                    binding.progressbar.visibility = View.GONE
                    binding.LoginButton.isEnabled = true
                    if (response.isSuccessful) {
                        response.body()?.let {
                            // Only status "1" counts as a signed-in user; status "0", for example,
                            // goes to the else branch, where its msg is toasted and the screen
                            // stays open.
                            if (it.result.status == "1") {
                                val type = object : TypeToken<User>() {}.getType()
                                // The first element of result.data is the user record; it is
                                // decoded into User to read TB_ID, and it is also stored again as
                                // raw JSON under Constants.USER.
                                val user = Application.gson.fromJson<User>(it.result.data?.get(0), type)
                                Prefs.putString(Constants.USER,Application.gson.toJson(it.result.data?.get(0)))
                                Prefs.putString(Constants.USERID,user?.TB_ID.toString())
                                    Constants.showToast(
                                        it.result.msg,
                                        applicationContext
                                    )
                                Prefs.putBoolean(Constants.isFromSell,true)
                                // Calling finish() after starting MainActivity removes this
                                // screen, so Back from the main screen does not return to login.
                                startActivity(Intent(this@LoginActivity, MainActivity::class.java))
                                finish()

                            } else {
                                Constants.showToast(
                                    it.result.msg,
                                    applicationContext
                                )
                            }
                        }

                    } else {
                        binding.LoginButton.isEnabled = true
                        binding.progressbar.visibility = View.GONE
                        // Retrofit leaves body() null for codes outside 2xx, so the error text
                        // comes from NetworkHelper.parseError.
                        val errorResponse=NetworkHelper.parseError(response)
                        Constants.showToast(errorResponse.error, applicationContext)
                    }
                }
            })
    }


    /**
     * Closes the soft keyboard for whichever view has focus; with no focused view nothing happens.
     * HIDE_NOT_ALWAYS leaves a keyboard on screen if the user opened it explicitly.
     */
    fun hide(){
        currentFocus?.let {
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }

    }
}
