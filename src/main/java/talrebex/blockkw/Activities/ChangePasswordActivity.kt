/*
 * Lets the signed-in user change their password. Tapping update hides the keyboard, disables the
 * button and shows a progress bar, then sends the stored user id with the trimmed old, new and
 * confirmation passwords. When the call returns, the controls are restored. A body status of "1"
 * shows the server message and closes the screen, any other status shows the message and stays,
 * and an HTTP error shows the parsed error text.
 */
package talrebex.blockkw.Activities

import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import talrebex.blockkw.Models.PageResponse
import talrebex.blockkw.Networks.NetworkHelper
import talrebex.blockkw.Utils.Constants
import talrebex.blockkw.databinding.ActivityChangePasswordBinding
import com.pixplicity.easyprefs.library.Prefs
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChangePasswordActivity : AppCompatActivity() {
    private lateinit var binding:ActivityChangePasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding  = ActivityChangePasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)


        binding.backButton.setOnClickListener {
            finish()
        }

        binding.buttonUpdate.setOnClickListener {
            changePassword("1")
        }

        // Tapping the background layout dismisses the keyboard.
        binding.base.setOnClickListener {

            hide()
        }
    }


    fun changePassword(update:String){

        hide()

        // The button stays disabled until a callback runs, so a second tap cannot send a duplicate
        // request while one is pending.
        binding.buttonUpdate.isEnabled  = false
        binding.progressbar.visibility = View.VISIBLE
        // The fields are trimmed before sending, so leading or trailing spaces never reach the
        // server, and an unset user id is sent as an empty string.
        val call = NetworkHelper.getServices().changePassword(
            NetworkHelper.SOP,
            "ar",
            Prefs.getString(Constants.USERID,""),
            binding.oldpassword.text.toString().trim(),
            binding.newpassword.text.toString().trim(),
            binding.confirmpassword.text.toString().trim()
        )
        // Retrofit on Android delivers these callbacks on the main thread, which lets them update
        // views directly.
        call.enqueue(object : Callback<PageResponse> {

            override fun onResponse(
                call: Call<PageResponse>,
                response: Response<PageResponse>
            ) {
                binding.progressbar.visibility = View.GONE
                binding.buttonUpdate.setEnabled(true)
                if (response.isSuccessful) {

                    val apiResponse: PageResponse? = response.body()
                    // A successful HTTP response with no body only restores the controls and shows
                    // nothing.
                    if (apiResponse != null){

                        // Only the exact string "1" counts as success; for example "0" keeps the
                        // screen open with the message so the user can retry.
                        if (apiResponse.result.status =="1") {

                            Constants.showToast(apiResponse.result.msg, applicationContext)
                            finish()

                        } else {
                            Constants.showToast(apiResponse.result.msg, applicationContext)

                        }
                    }
                } else {

                    binding.buttonUpdate.isEnabled  = true
                    binding.progressbar.visibility = View.GONE
                    val error = NetworkHelper.parseError(response)
                    Constants.showToast(error.error, applicationContext)
                }

            }

            // A network failure brings the controls back without showing any message.
            override fun onFailure(call: Call<PageResponse>, t: Throwable) {
                binding.progressbar.visibility = View.GONE
                binding.buttonUpdate.isEnabled  = true
            }
        })

    }


    fun hide() {

        // With no focused view there is no window token to close the keyboard from, so nothing is
        // done.
        val view = this.currentFocus
        if (view != null) {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }
}
