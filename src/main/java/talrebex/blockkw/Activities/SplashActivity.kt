/*
 * Hosts the splash screen's two entry choices and prefetches location data in the background. On
 * creation it clears every notification, initializes Firebase and calls init, which wires the Sell
 * and Buy buttons and starts the country request. getCountry writes the first country's id and
 * name to Prefs and only then calls getGov, which reads that id back from Prefs. That order
 * matters: getGov depends on COUNTRYID having been stored first. Both requests run asynchronously,
 * so a tap can open another screen before they finish.
 */
package talrebex.blockkw.Activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import talrebex.blockkw.Application.Application.Companion.gson
import talrebex.blockkw.Models.Country
import talrebex.blockkw.Models.PageResponse
import talrebex.blockkw.Networks.NetworkHelper
import talrebex.blockkw.Utils.Constants.Companion.COUNTRYID
import talrebex.blockkw.Utils.Constants.Companion.COUNTRYNAME
import talrebex.blockkw.Utils.Constants.Companion.GOVDATA
import talrebex.blockkw.Utils.Constants.Companion.USERID
import talrebex.blockkw.Utils.Constants.Companion.isFromSell
import talrebex.blockkw.databinding.SplashactivityBinding
import com.google.firebase.FirebaseApp
import com.google.gson.reflect.TypeToken
import com.pixplicity.easyprefs.library.Prefs
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.lang.reflect.Type

class SplashActivity : AppCompatActivity() {

    private lateinit var binding: SplashactivityBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SplashactivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val notificationManager = NotificationManagerCompat.from(applicationContext)
        notificationManager.cancelAll()
        FirebaseApp.initializeApp(this)
        init()

    }

    /**
     * The Sell and Buy buttons both record their choice in the persisted isFromSell flag, not in
     * Intent extras.
     */
    fun init() {

        // Selling requires a logged-in user
        binding.buttonSell.setOnClickListener {
            if (Prefs.getString(USERID, "").isNullOrEmpty())
                startActivity(Intent(this, LoginActivity::class.java))
            else{
                Prefs.putBoolean(isFromSell,true)
                startActivity(Intent(this, MainActivity::class.java))
            }

        }

        // Buying needs no login, and writing false clears any true value left over from an earlier
        // Sell tap.
        binding.buttonBuy.setOnClickListener {
            Prefs.putBoolean(isFromSell,false)
            startActivity(
                Intent(this, MainActivity::class.java)
            )
        }
        // The fetch starts on every init call, whether or not a button is ever tapped.
        getCountry()

    }

    private fun getCountry() {
        NetworkHelper.getServices().getCountry(NetworkHelper.SOP, "ar").enqueue(object:Callback<PageResponse>{
            override fun onResponse(
                call: Call<PageResponse>,
                response: Response<PageResponse>
            )
            {
                if (response.isSuccessful){
                    response.body()?.let {
                        if (it.result.status=="1"){
                            // TypeToken keeps the generic List<Country> type at runtime, which
                            // Gson needs to build typed Country objects instead of plain maps.
                            val listType: Type = object : TypeToken<List<Country?>?>() {}.type
                            val list =  gson.fromJson<List<Country>>(it.result.data,listType)

                          // A success status with no countries stores no id and a null name.
                          list?.getOrNull(0)?.let { country -> Prefs.putInt(COUNTRYID, country.id) }
                          Prefs.putString(COUNTRYNAME,list?.getOrNull(0)?.name)
                          // Calling getGov here, after the Prefs writes, is what lets it read the
                          // new COUNTRYID. Calling it earlier would read the default -1.
                          getGov()

                        }
                    }
                }else{
                    NetworkHelper.parseError(response).error
                }
            }

            override fun onFailure(call: Call<PageResponse>, t: Throwable) {

            }

        })
    }

    fun getGov(){
        // If no country id was ever stored, the default -1 is sent as the string "-1".
        NetworkHelper.getServices().getGov(NetworkHelper.SOP, "ar",Prefs.getInt(COUNTRYID,-1).toString()).enqueue(object:Callback<PageResponse>{
            override fun onResponse(
                call: Call<PageResponse>,
                response: Response<PageResponse>
            ) {
                if (response.isSuccessful){
                    response.body()?.let {
                        if (it.result.status=="1"){
                            // The data is stored as a JSON string, so whoever reads GOVDATA has to
                            // parse it again.
                            Prefs.putString(GOVDATA,gson.toJson(it.result.data))
                        }
                    }
                }else{
                    NetworkHelper.parseError(response).error
                }
            }

            override fun onFailure(call: Call<PageResponse>, t: Throwable) {

            }

        })
    }
}
