/*
 * Menu screen where each button in the inflated view starts another activity, some passing a page
 * key to CMSActivity, while logout wipes stored preferences and restarts from the splash screen.
 * onCreateView inflates the binding and wires every listener; onStart, which runs after it in the
 * fragment lifecycle, hides one layout when the stored isFromSell flag is true. goToLogin opens
 * the login screen in a fresh task and finishes the host activity.
 */
package talrebex.blockkw.Fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import talrebex.blockkw.Activities.CMSActivity
import talrebex.blockkw.Activities.ChangePasswordActivity
import talrebex.blockkw.Activities.EditProfileActivity
import talrebex.blockkw.Activities.FavActivity
import talrebex.blockkw.Activities.HistoryActivity
import talrebex.blockkw.Activities.LoginActivity
import talrebex.blockkw.Activities.NotificationActivity
import talrebex.blockkw.Activities.SplashActivity
import talrebex.blockkw.Utils.Constants
import talrebex.blockkw.databinding.MorefragmentBinding

import com.pixplicity.easyprefs.library.Prefs

class MoreFragment : Fragment() {


    fun HomeFragment() {

    }
    /**
     * binding is lateinit but already set here, because onCreateView runs before onStart.
     */
    override fun onStart() {
        super.onStart()
        // A missing key reads as false, so the layout stays visible unless the flag was stored as
        // true.
        if (Prefs.getBoolean(Constants.isFromSell, false)){
            binding.hidelayout.visibility = View.GONE
        }
    }

    private lateinit var binding: MorefragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflated without a parent; the fragment host attaches the returned root itself.
        binding = MorefragmentBinding.inflate(layoutInflater)
        val view = binding.root

        binding.buttonEditProfile.setOnClickListener {
            startActivity(Intent(activity, EditProfileActivity::class.java))
        }
        binding.loginfromMore.setOnClickListener {
            goToLogin()
        }
        binding.buttonChangePassword.setOnClickListener {
            startActivity(Intent(activity, ChangePasswordActivity::class.java))
        }
        binding.buttonTermAndConditoion.setOnClickListener {
            // CMSActivity gets its page key in the "INT" extra: "terms" here, "contact" and "who"
            // for the next two buttons.
            startActivity(
                Intent(
                    activity,
                    CMSActivity::class.java
                ).putExtra("INT", "terms")
            )
        }
        binding.buttonContactUs.setOnClickListener {
            startActivity(
                Intent(
                    activity,
                    CMSActivity::class.java
                ).putExtra("INT", "contact")
            )
        }
        binding.buttonWRU.setOnClickListener {
            startActivity(
                Intent(
                    activity,
                    CMSActivity::class.java
                ).putExtra("INT", "who")
            )
        }
        binding.buttonPushNotification.setOnClickListener {
            startActivity(Intent(activity, NotificationActivity::class.java))
        }
        binding.buttonFav.setOnClickListener {
            startActivity(Intent(activity, FavActivity::class.java))
        }
        binding.buttonHistory.setOnClickListener {
            startActivity(Intent(activity, HistoryActivity::class.java))
        }

        binding.buttonLogout.setOnClickListener {
            // Stored preferences are cleared before the splash screen starts, so it opens without
            // any of the saved values.
            Prefs.getAll().clear()
            Prefs.clear()
            startActivity(Intent(activity, SplashActivity::class.java))
            // Finishing the host activity keeps this screen from staying behind the splash screen
            // in the back stack.
            activity?.finish()
        }
        return view
    }

    /**
     * The three flags start login as a new task with the old one cleared, so Back cannot return to
     * these screens; finish() also closes the host.
     */
    fun goToLogin() {
        val intent = Intent(activity, LoginActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        activity?.finish()
    }

}
