/*
 * Sends a password-reset request for the typed email and reports the server's reply. The reset
 * button calls forgotPassword, which hides the keyboard, disables the button and shows the
 * progress bar until the callback runs. Every outcome re-enables the button, so this screen can
 * have only one request in flight at a time. A status of "1" shows the server message and closes
 * the screen, while any other status keeps it open for another try. Tapping the background also
 * hides the keyboard.
 */
package talrebex.blockkw.Activities

import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import talrebex.blockkw.Models.PageResponse
import talrebex.blockkw.Networks.NetworkHelper
import talrebex.blockkw.Utils.Constants
import talrebex.blockkw.databinding.ForgotActivityBinding
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ForgotPasswordActivity : AppCompatActivity() {
    private lateinit var binding: ForgotActivityBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ForgotActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backButton.setOnClickListener(View.OnClickListener {
            finish()
        })
        binding.forgotButton.setOnClickListener(View.OnClickListener {
            // The "1" argument is never read by forgotPassword.
            forgotPassword("1")
        })
        binding.base.setOnClickListener(View.OnClickListener {
            hide()
        })
    }
    fun forgotPassword(update:String) {
        hide()
        binding.forgotButton.setEnabled(false)
        binding.progressbar.setVisibility(View.VISIBLE)
        // The email is trimmed but not otherwise checked, so an empty field is still sent.
        NetworkHelper.getServices()
            .forgotPassword(
                NetworkHelper.SOP,
                "ar",binding.email.getText().toString().trim())
            .enqueue(object : Callback<PageResponse> {
            override fun onResponse(
                call: Call<PageResponse>,
                response: Response<PageResponse>
            ) {
                binding.progressbar.setVisibility(View.GONE)
                binding.forgotButton.setEnabled(true)
                if (response.isSuccessful()) {
                    val responseData =
                        response.body()
                    if (responseData != null) {
                        if (responseData.result.status.equals("1")) {
                            // The application context is used so the toast can still show after
                            // finish() closes this activity.
                            Constants.showToast(responseData.result.msg, applicationContext)
                            finish()
                        } else {
                            Constants.showToast(responseData.result.msg, applicationContext)
                        }
                    }
                } else {
                    binding.forgotButton.setEnabled(true)
                    binding.progressbar.setVisibility(View.GONE)
                    val errResponse = NetworkHelper.parseError(response)
                    Constants.showToast(errResponse.error, applicationContext)
                }
            }

            // A network failure shows no message; the user only sees the button become usable
            // again.
            override fun onFailure(call: Call<PageResponse>, tr: Throwable) {
                binding.progressbar.setVisibility(View.GONE)
                binding.forgotButton.setEnabled(true)
            }
        })
    }

    fun hide() {
        val view = this.currentFocus
        // With no focused view there is no window token to pass, so the keyboard is left as it is.
        if (view != null) {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }
}
