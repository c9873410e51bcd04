/*
 * Shows and edits the user's profile through one endpoint whose mode argument is "0" to load and
 * "1" to save. Either way the request carries the typed name and phone plus the country, area and
 * block ids stored in Prefs. The area and block fields are refilled from names in Prefs every time
 * the screen starts, so values saved there while the picker screens were open appear on return. On
 * a "1" status, the first element of the response data is parsed into a User to refill the phone,
 * email and name fields, and it is also saved in Prefs as the current user along with its id.
 */
package talrebex.blockkw.Activities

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
import talrebex.blockkw.databinding.ActivityEditProfileBinding
import com.google.gson.reflect.TypeToken
import com.pixplicity.easyprefs.library.Prefs
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EditProfileActivity : AppCompatActivity() {
    private lateinit var binding : ActivityEditProfileBinding



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.backButton.setOnClickListener {
            finish()
        }

        // The chosen area is not returned as a result; this screen reads it from Prefs in onStart
        // when it becomes visible again.
        binding.Region.setOnClickListener {
            startActivity(Intent(this, AreaActivity::class.java))
        }
        binding.block.setOnClickListener {
            startActivity(Intent(this, BlockActivity::class.java))
        }

        binding.buttonUpdate.setOnClickListener {
            updateProfile("1")
        }

        binding.base.setOnClickListener {

            hide()
        }

        // "0" asks for the current profile and "1" submits edits; the profile is fetched once, so
        // a return from the area or block picker keeps what was typed.
        updateProfile("0")
    }

    /**
     * Android always calls onStart after onRestart, so both set the area and block texts on a
     * return to this screen.
     */
    override fun onRestart() {
        super.onRestart()
        binding.Region.setText(Prefs.getString(Constants.AreaName,""))
        binding.block.setText(Prefs.getString(Constants.BLOCKNAME,""))
    }

    override fun onStart() {
        super.onStart()

        // When no name is stored, the empty default leaves the field blank.
        binding.Region.setText(Prefs.getString(Constants.AreaName,""))
        binding.block.setText(Prefs.getString(Constants.BLOCKNAME,""))

    }



    /**
     * The update value is passed through as the request's mode. The name and phone are read from
     * the fields even for the initial "0" load, so they hold whatever the layout starts with.
     */
    fun updateProfile(update:String){

        hide()

        binding.buttonUpdate.isEnabled  = false
        binding.progressbar.visibility = View.VISIBLE
        val call = NetworkHelper.getServices().updateProfile(
            NetworkHelper.SOP,
            "ar",
            update,
            Prefs.getString(Constants.USERID,""),
            binding.name.text.toString().trim(),
            Prefs.getInt(Constants.COUNTRYID,-1).toString(),
            Prefs.getString(Constants.AreaID,""),
            Prefs.getString(Constants.BLOCKID,""),
            binding.phone.text.toString().trim()
        )
        call.enqueue(object : Callback<PageResponse> {

            override fun onResponse(
                call: Call<PageResponse>,
                response: Response<PageResponse>
            ) {
                binding.progressbar.visibility = View.GONE
                binding.buttonUpdate.setEnabled(true)
                if (response.isSuccessful) {

                    val apiResponse: PageResponse? = response.body()
                    if (apiResponse != null){

                        // The load and the save both answer with status "1", so the same path
                        // refills the fields and shows the message in either mode.
                        if (apiResponse.result.status =="1") {

                            Constants.showToast(apiResponse.result.msg, applicationContext)

                            // The token describes a single User, not a list, and is applied to the
                            // first element of data only.
                            val listType: Type = object : TypeToken<User?>() {}.type
                            val user: User? = Application.gson.fromJson(apiResponse.result.data?.get(0), listType)
                            binding.phone.setText(user?.TB_MOBILE)
                            binding.email.setText(user?.TB_EMAIL)
                            binding.name.setText(user?.TB_FULL_NAME)

                                // The raw first element is stored as JSON, so later reads of
                                // Constants.USER see the server's field layout.
                                Prefs.putString(
                                    Constants.USER,
                                    Application.gson.toJson(apiResponse.result.data?.get(0))
                                )
                                Prefs.putString(
                                    Constants.USERID,
                                    user?.TB_ID.toString()
                                )

                        } else {
                            Constants.showToast(apiResponse.result.msg, applicationContext)

                        }
                    }
                } else {

                    binding.buttonUpdate.isEnabled  = true
                    binding.progressbar.visibility = View.GONE
                    // On an HTTP error, parseError turns the error response into an object whose
                    // error text is shown.
                    val error = NetworkHelper.parseError(response)
                    Constants.showToast(error.error, applicationContext)
                }

            }

            // A network failure restores the controls silently, and the fields keep their current
            // text.
            override fun onFailure(call: Call<PageResponse>, t: Throwable) {
                binding.progressbar.visibility = View.GONE
                binding.buttonUpdate.isEnabled  = true
            }
        })

    }


    fun hide() {

        // Without a focused view there is no window token, so the keyboard is left as it is.
        val view = this.currentFocus
        if (view != null) {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }
}
