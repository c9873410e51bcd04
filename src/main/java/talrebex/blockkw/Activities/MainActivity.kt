/*
 * Hosts the signed-in screen: a three-tab bar swaps HomeFragment, AddNewFragment and MoreFragment
 * into R.id.container and recolors the tabs so the chosen one is blue and the others grey. Each
 * creation clears the stored area and block selection in Prefs, turns on Firebase Messaging
 * auto-init and sends the current FCM token to the server through setUDID. Every tab switch goes
 * through openFragment, which pushes a back-stack entry, and onBackPressed uses that count to
 * close the activity instead of leaving the container empty.
 */
package talrebex.blockkw.Activities

import android.graphics.PorterDuff
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import talrebex.blockkw.Fragments.AddNewFragment
import talrebex.blockkw.Fragments.HomeFragment
import talrebex.blockkw.Fragments.MoreFragment
import talrebex.blockkw.Models.PageResponse
import talrebex.blockkw.Networks.NetworkHelper
import talrebex.blockkw.R
import talrebex.blockkw.Utils.Constants
import talrebex.blockkw.databinding.ActivityMainBinding
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.ktx.messaging
import com.jaeger.library.StatusBarUtil
import com.pixplicity.easyprefs.library.Prefs
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MainActivity : AppCompatActivity() {
 private   lateinit var binding :ActivityMainBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        StatusBarUtil.setTransparent(this)
        super.onCreate(savedInstanceState)
        binding= ActivityMainBinding.inflate(layoutInflater)
        // The area and block names and IDs are reset to empty strings each time this activity is
        // created, so an earlier selection does not carry over.
        Prefs.putString(Constants.AreaName,"")
        Prefs.putString(Constants.BLOCKNAME,"")
        Prefs.putString(Constants.AreaID,"")
        Prefs.putString(Constants.BLOCKID,"")
        Firebase.messaging.isAutoInitEnabled = true

        // The token arrives asynchronously; if fetching it fails, only a warning is logged and no
        // token is sent.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(
            OnCompleteListener<String?> { task ->
                if (!task.isSuccessful) {
                    Log.w("TAG", "Fetching FCM registration token failed", task.exception)
                    return@OnCompleteListener
                }
                task.result?.let {
                setUDID(it)
                }
            })
        try {


            // At startup only the add and more icons are tinted grey; the tab labels keep their
            // layout colors until a tab is tapped.
            binding.addIcon.setColorFilter(getColor(R.color.colorGreyIcon),PorterDuff.Mode.SRC_IN)
            binding.moreIcon.setColorFilter(getColor(R.color.colorGreyIcon),PorterDuff.Mode.SRC_IN)
            // Home is the default tab; its icon tint is left unchanged while the other two start
            // grey. A recreated screen keeps the fragments it restored.
            if (savedInstanceState == null) openFragment(HomeFragment())

                // Each handler colors its own label blue and the other two grey before it replaces
                // the container; the add and more handlers also tint their own icon blue. Tapping
                // the active tab again still creates a new fragment and a new back-stack entry.
                binding.home.setOnClickListener {
                    binding.addIcon.setColorFilter(getColor(R.color.colorGreyIcon),PorterDuff.Mode.SRC_IN)
                    binding.moreIcon.setColorFilter(getColor(R.color.colorGreyIcon),PorterDuff.Mode.SRC_IN)
                    binding.textTab1.setTextColor(getColor(R.color.colorBlue))
                    binding.textTab2.setTextColor(getColor(R.color.colorGreyIcon))
                    binding.textTab3.setTextColor(getColor(R.color.colorGreyIcon))
                    openFragment(HomeFragment()) }
                binding.addNew.setOnClickListener {
                    binding.addIcon.setColorFilter(getColor(R.color.colorBlue),PorterDuff.Mode.SRC_IN)
                    binding.moreIcon.setColorFilter(getColor(R.color.colorGreyIcon),PorterDuff.Mode.SRC_IN)
                    binding.textTab1.setTextColor(getColor(R.color.colorGreyIcon))
                    binding.textTab2.setTextColor(getColor(R.color.colorBlue))
                    binding.textTab3.setTextColor(getColor(R.color.colorGreyIcon))
                    openFragment(AddNewFragment()) }
                binding.more.setOnClickListener {
                    binding.addIcon.setColorFilter(getColor(R.color.colorGreyIcon),PorterDuff.Mode.SRC_IN)
                    binding.moreIcon.setColorFilter(getColor(R.color.colorBlue),PorterDuff.Mode.SRC_IN)
                    binding.textTab1.setTextColor(getColor(R.color.colorGreyIcon))
                    binding.textTab2.setTextColor(getColor(R.color.colorGreyIcon))
                    binding.textTab3.setTextColor(getColor(R.color.colorBlue))
                    openFragment(MoreFragment()) }



        }catch (e:Exception){

        }
        setContentView(binding.root)

    }



   /**
    * Maps bottom-navigation item IDs: home opens HomeFragment, addNew and more report the item as
    * handled without changing the fragment, and any other ID returns false, so that selection is
    * not accepted.
    */
   private val mOnNavigationItemSelectedListener = BottomNavigationView.OnNavigationItemSelectedListener { item ->

        when (item.itemId) {
            R.id.home -> {

                openFragment(HomeFragment())
                return@OnNavigationItemSelectedListener true
            }
            R.id.addNew -> {

                return@OnNavigationItemSelectedListener true
            }
            R.id.more -> {

                return@OnNavigationItemSelectedListener true
            }
        }
        false
    }


    /**
     * Registers the FCM token with the server for an Android device by sending SOP, "Android" and
     * the token.
     */
    private fun setUDID(token: String) {
        NetworkHelper.getServices().GET_UDID(NetworkHelper.SOP,"Android",token)
            .enqueue(object : Callback<PageResponse> {
                // Network failures are ignored and no message is shown.
                override fun onFailure(call: Call<PageResponse>, t: Throwable) {
                }

                override fun onResponse(
                    call: Call<PageResponse>,
                    response: Response<PageResponse>
                ) {
                    // The body of a successful reply is not read; only a response outside 2xx
                    // shows a toast, with text from NetworkHelper.parseError.
                    if (response.isSuccessful) {
                        response.body()?.let {

                        }
                    } else {
                        val errorResponse = NetworkHelper.parseError(response)

                        Constants.showToast(errorResponse.error, applicationContext)
                    }
                }

            })
    }
    /**
     * openFragment adds every tab switch to the back stack, so the first HomeFragment is entry 1.
     * Back pops only while more than one entry exists: after Home then More the count is 2, so
     * Back returns to Home; at a count of 1 it finishes the activity instead of popping to an
     * empty container.
     */
    override fun onBackPressed() {

        if (supportFragmentManager.backStackEntryCount > 1) {
            super.onBackPressed()
        } else {
            finish()
        }
    }
    /**
     * replace drops the current fragment from the container, and addToBackStack(null) records the
     * change so onBackPressed can undo it; commit schedules the transaction rather than running it
     * at once.
     */
    private fun openFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.container, fragment)
        transaction.addToBackStack(null)
        transaction.commit()
    }


}
