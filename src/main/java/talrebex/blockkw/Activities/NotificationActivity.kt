/*
 * Shows the user's notification list and a switch that turns notifications on or off, and fills
 * both from a single server call. updateNotification sends the user id from Prefs and an update
 * value. When the reply has status "1", it sets the switch from TB_NOTIFY in the first data entry
 * and rebuilds the RecyclerView from data2. onStart runs it each time the screen becomes visible,
 * and toggling the switch runs it again with "1" or "0".
 */
package talrebex.blockkw.Activities

import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import talrebex.blockkw.Adapters.NotificationAdapter
import talrebex.blockkw.Application.Application
import talrebex.blockkw.Models.NotificationModel
import talrebex.blockkw.Models.PageResponse2
import talrebex.blockkw.Models.data
import talrebex.blockkw.Networks.NetworkHelper
import talrebex.blockkw.Utils.Constants
import talrebex.blockkw.databinding.ActivityNotificationBinding
import com.google.gson.reflect.TypeToken
import com.pixplicity.easyprefs.library.Prefs
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotificationActivity : AppCompatActivity() {

    /**
     * Set in onCreate before any listener or request can use it; the network callbacks also read
     * it.
     */
    private lateinit var binding : ActivityNotificationBinding
    /**
     * Replaced on each successful reply, and null when the list passed in is null.
     */
    private var notificationAdapter: NotificationAdapter? = null



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.backButton.setOnClickListener {
            finish()
        }

        // This listener also fires when onResponse calls setChecked with a value different from
        // the current one, so that server state is sent straight back through updateNotification
        // as "1" or "0".
        binding.switchtoggle.setOnCheckedChangeListener { buttonView, isChecked ->
            // isChecked is true when the switch is in the On position

            var onOff = if(isChecked){
                "1"
            }else{
                "0"
            }
            updateNotification(onOff)

        }

    }

    override fun onStart() {
        super.onStart()
        updateNotification("")
    }



    /**
     * Converts dp to whole pixels using the display density; at density 2.0, dpToPx(6) gives 12.
     */
    private fun dpToPx(i: Int): Int {
        val r = resources
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, i.toFloat(), r.displayMetrics))
    }

    private fun setRecyclerViewNotification(list: List<NotificationModel>?) {
        binding.rvNotificationData.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // This method runs on every successful reply, so the decoration is added only once;
        // otherwise the spacing would stack with each refresh.
        if (binding.rvNotificationData.itemDecorationCount == 0) binding.rvNotificationData.addItemDecoration(
            AreaActivity.GridSpacingItemDecoration(
                2,
                dpToPx(6),
                false
            )
        )
        binding.rvNotificationData.itemAnimator = DefaultItemAnimator()
        // A null list leaves the RecyclerView with no adapter, which clears it; the shown caller
        // passes only non-null lists.
        notificationAdapter = if (list != null) {
            NotificationAdapter(
                this,
                list.toMutableList()
            ) {
                }
            } else {
                null
            }
        binding.rvNotificationData.adapter = notificationAdapter
    }


    class GridSpacingItemDecoration(
        private val spanCount: Int,
        private val spacing: Int,
        private val includeEdge: Boolean
    ) :
        RecyclerView.ItemDecoration()


     fun updateNotification(update:String) {
        /**
         * Shown here and hidden again in every callback branch, including failure.
         */
        binding.progressbar.visibility = View.VISIBLE
        /**
         * Retrofit delivers these callbacks on the Android main thread, so the views are changed
         * directly inside them.
         */
        NetworkHelper.getServices().getNotification(NetworkHelper.SOP,"ar",Prefs.getString(Constants.USERID,""),update).enqueue(object :
            Callback<PageResponse2?> {
            // A network failure only hides the progress bar and shows no message.
            override fun onFailure(call: Call<PageResponse2?>, t: Throwable) {
                binding.progressbar.visibility = View.GONE

            }

            override fun onResponse(
                call: Call<PageResponse2?>,
                response: Response<PageResponse2?>
            ) {
                binding.progressbar.visibility = View.GONE
                if (response.isSuccessful) {
                    val apiResponse = response.body()
                    // A successful response with an empty body does nothing beyond hiding the
                    // progress bar.
                    apiResponse?.let {
                        if(apiResponse.result.status=="1"){

                            val notifyType = object :
                                TypeToken<List<data?>?>() {}.getType()
                            val notificationsType = object :
                                TypeToken<List<NotificationModel?>?>() {}.getType()
                            // data and data2 hold JSON that the shared Gson instance parses into
                            // typed lists here.
                            val notifyData: List<data?>? = Application.gson.fromJson(apiResponse.result.data, notifyType)
                            val notifications: List<NotificationModel>? = Application.gson.fromJson(apiResponse.result.data2, notificationsType)

                            // getOrNull keeps an empty list from throwing; TB_NOTIFY is then null,
                            // so the switch turns off.
                            val tB_NOTIFY = notifyData?.getOrNull(0)?.TB_NOTIFY

                            if(tB_NOTIFY == "1"){
                                binding.switchtoggle.setChecked(true);
                            }else{
                                binding.switchtoggle.setChecked(false);
                            }



                            Log.v("tagSS", "1 "+notifyData)
                            Log.v("tagSS", "2 "+notifications)
                            Log.v("tagSS", "3 "+apiResponse.result.data2)
                            // If data2 parses to null, the list shown before stays in place.
                            notifications?.let {


                            setRecyclerViewNotification(notifications)

                            }


                            // The server's msg is shown as a toast whether status is "1" or not.
                            Constants.showToast(apiResponse.result.msg, applicationContext)

                        }else{

                            Constants.showToast(apiResponse.result.msg, applicationContext)

                        }
                    }
                } else {
                    binding.progressbar.visibility = View.GONE
                    // For a non-2xx reply, NetworkHelper.parseError reads the error body and its
                    // error text is shown.
                    val error = NetworkHelper.parseError(response)
                    Constants.showToast(error.error, applicationContext)
                }
            }

        })


    }






}
