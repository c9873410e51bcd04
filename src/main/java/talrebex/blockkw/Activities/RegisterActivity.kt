/*
 * Signs up a new user by sending the typed name, phone, email and passwords, together with a
 * country, area and block id read from Prefs, to the signup service. Area and block are picked in
 * AreaActivity and BlockActivity, which are started from here. Their names are read back from
 * Prefs in onStart, so the labels refresh when the user comes back. Signup only runs once the
 * terms checkbox is ticked, and a reminder dialog is shown otherwise. While a request is in
 * flight, the register button is disabled and a progress bar is shown, and every callback path
 * restores both.
 */
package talrebex.blockkw.Activities

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import talrebex.blockkw.Application.Application
import talrebex.blockkw.Models.PageResponse
import talrebex.blockkw.Models.User
import talrebex.blockkw.Networks.NetworkHelper
import talrebex.blockkw.R
import talrebex.blockkw.Utils.Constants
import talrebex.blockkw.databinding.ActivityRegisterBinding

import com.google.gson.reflect.TypeToken
import com.pixplicity.easyprefs.library.Prefs

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RegisterActivity : AppCompatActivity() {

    private lateinit var binding: ActivityRegisterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated before init() because the listeners attach to its views;
        // setContentView follows once they are wired.
        binding = ActivityRegisterBinding.inflate(layoutInflater)
        // Each new instance starts with terms unticked, so the user must tick the box before
        // registering.
        binding.checkboxTerms.isChecked =false
        init()
        setContentView(binding.root)
    }




    private fun init() {
        binding.backButton.setOnClickListener {
            finish()
        }
        binding.Region.setOnClickListener {
            startActivity(Intent(this, AreaActivity::class.java))
        }
        binding.block.setOnClickListener {
            startActivity(Intent(this@RegisterActivity , BlockActivity::class.java))
        }

        // Register is gated on the checkbox: if it is unticked, the dialog appears and no request
        // is sent.
        binding.RegisterButton.setOnClickListener {
            if (binding.checkboxTerms.isChecked) {
                getSignup()
            } else {
                getTermsDialog()
            }
        }
        binding.textterm.setOnClickListener {
            // CMSActivity gets the extra "INT" set to "terms", which tells it which content to
            // show.
            startActivity(
                Intent(this@RegisterActivity, CMSActivity::class.java)
                    .putExtra("INT", "terms")
            )
        }
        binding.checkboxTerms.setOnCheckedChangeListener { _, isChecked ->
            binding.checkboxTerms.isChecked = isChecked
        }


    }


    /**
     * Country, area and block come from Prefs rather than from this screen. If nothing is stored,
     * they fall back to -1 (sent as the text "-1") and empty strings, and are sent unchanged.
     * Field text is trimmed before sending.
     */
    fun getSignup() {
        hide()
        binding.RegisterButton.setEnabled(false)
        binding.progressbar.visibility = View.VISIBLE
        val services = NetworkHelper.getServices()
        services.getSignup(
            NetworkHelper.SOP,
            "ar",
            Prefs.getInt(Constants.COUNTRYID, -1).toString(),
            binding.name.text.toString().trim(),
            binding.phone.text.toString().trim(),
            Prefs.getString(Constants.AreaID, ""),
            Prefs.getString(Constants.BLOCKID, ""),
            binding.password.text.toString().trim(),
            binding.Repassword.text.toString().trim(),
            binding.email.text.toString().trim(),
            "Android",
            ""
        ).enqueue(object : Callback<PageResponse> {
            override fun onFailure(call: Call<PageResponse>, t: Throwable) {
                binding.RegisterButton.setEnabled(true)
                binding.progressbar.visibility = View.GONE
            }

            override fun onResponse(
                call: Call<PageResponse>,
                response: Response<PageResponse>
            ) {
                // The button and progress bar are reset first, so they recover on any response,
                // including a null body.
                binding.progressbar.visibility = View.GONE
                binding.RegisterButton.setEnabled(true)
                if (response.isSuccessful) {
                    val res = response.body()
                    if (res != null) {
                        // Only the status "1" counts as success; any other status leaves the user
                        // on this screen.
                        if (res.result.status.equals("1")) {

                            // The first data element is parsed into a User only to read TB_ID. The
                            // raw element itself is stored under USER. If the parse yields null,
                            // the stored id becomes the text "null".
                            var type = object : TypeToken<User>() {}.type
                            var user: User? = Application.gson.fromJson(
                                res.result.data?.get(0),
                                type
                            )
                            Prefs.putString(Constants.USER, Application.gson.toJson(
                                res.result.data?.get(0), )
                            )
                            Prefs.putString(Constants.USERID,user?.TB_ID.toString())
                            Constants.showToast(res.result.msg, applicationContext)
                            // The flag is set before MainActivity starts. finish() then removes
                            // this screen from the back stack, so Back will not return to the
                            // form.
                            Prefs.putBoolean(Constants.isFromSell,true)
                            startActivity(
                                Intent(
                                    this@RegisterActivity,
                                    MainActivity::class.java
                                )
                            )
                            finish()
                        } else {
                            // The server's message explains the refusal; the form keeps its input
                            // so it can be resubmitted.
                            Constants.showToast(res.result.msg, this@RegisterActivity)
                        }

                    }
                } else {
                    binding.RegisterButton.setEnabled(true)
                    binding.progressbar.visibility = View.GONE
                    // A non-2xx response is parsed by NetworkHelper.parseError, and its error text
                    // is shown.
                    val error = NetworkHelper.parseError(response)
                    Constants.showToast(
                        error.error,
                        this@RegisterActivity.applicationContext
                    )
                }
            }


        })
    }

    override fun onRestart() {
        super.onRestart()

        binding.Region.text  = Prefs.getString(Constants.AreaName, "")

        binding.block.text  = Prefs.getString(Constants.BLOCKNAME, "")

    }

    override fun onStart() {
        super.onStart()
            // onStart runs on first display and after returning from the area or block pickers, so
            // the labels show the latest saved names, or blank if none.
            binding.Region.text  = Prefs.getString(Constants.AreaName, "")

            binding.block.text  = Prefs.getString(Constants.BLOCKNAME, "")
    }
    fun hide() {
        // With no focused view there is no keyboard target, so nothing is hidden.
        val view: View? = this.currentFocus
        if (view != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    fun getTermsDialog() {
        // Reuses the phone_dialog layout as a one-button notice: OK dismisses it, and the No
        // button and its divider line are hidden.
        val dialog = Dialog(this, R.style.NewDialog)
        dialog.setContentView(R.layout.phone_dialog)

        val textTitle: TextView = dialog.findViewById(R.id.texttitle)
        val viewLine: View = dialog.findViewById(R.id.viewLine)
        val bodyText: TextView = dialog.findViewById(R.id.bodyText)
        val buttonOk: RelativeLayout = dialog.findViewById(R.id.dialogButtonOK)
        val buttonNo: RelativeLayout = dialog.findViewById(R.id.dialogButtonNo)
        textTitle.setText("Block")
        bodyText.setText("موافق على الشروط والأحكام")
        buttonOk.setOnClickListener { dialog.dismiss() }
        buttonNo.visibility = View.GONE
        viewLine.visibility = View.GONE
        buttonNo.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }
}
