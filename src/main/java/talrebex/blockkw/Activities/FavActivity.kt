/*
 * Shows a list of items fetched from the server for the user id stored in Prefs, reloading it each
 * time the screen becomes visible. onStart calls getItems, which shows the progress bar and sends
 * the request. The callback parses the result data into a list of Item and passes it to
 * setRecyclerViewFav, which builds a new FavItemsAdapter. The adapter's two callbacks lead back
 * here: one opens the detail screen for an item, the other calls getItems again so the list is
 * refetched.
 */
package talrebex.blockkw.Activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import talrebex.blockkw.Adapters.FavItemsAdapter
import talrebex.blockkw.Application.Application
import talrebex.blockkw.Models.Item
import talrebex.blockkw.Models.PageResponse
import talrebex.blockkw.Networks.NetworkHelper
import talrebex.blockkw.Utils.Constants
import talrebex.blockkw.databinding.ActivityNotificationBinding
import com.google.gson.reflect.TypeToken
import com.pixplicity.easyprefs.library.Prefs
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.lang.reflect.Type

class FavActivity : AppCompatActivity() {
    private lateinit var binding: ActivityNotificationBinding
    /**
     * Replaced on every successful load with data; it stays null until then, and becomes null
     * again when the data parses to null.
     */
    var itemsAdapter: FavItemsAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= ActivityNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backButton.setOnClickListener(View.OnClickListener {
            finish()
        })
        binding.title.setText("مفضالتي")
        // The binding is shared with the notification screen, so its notification view, switch and
        // label are hidden here.
        binding.notiview.setVisibility(View.GONE)
        binding.switchtoggle.setVisibility(View.GONE)
        binding.labelNoti.setVisibility(View.GONE)

    }

    /**
     * Reloading in onStart rather than onCreate means that returning from the detail screen
     * fetches the list again.
     */
    override fun onStart() {
        super.onStart()
        getItems()
    }
    fun getItems() {
        binding.progressbar.setVisibility(View.VISIBLE)
        // An empty string is sent as the user id when none is stored in Prefs.
        NetworkHelper.getServices()
            .getFavs(NetworkHelper.SOP, "ar", Prefs.getString(Constants.USERID, ""))
            .enqueue(object : Callback<PageResponse> {
            override fun onResponse(
                call: Call<PageResponse>,
                response: Response<PageResponse>
            ) {
                binding.progressbar.setVisibility(View.GONE)
                if (response.isSuccessful()) {
                    val responseData =
                        response.body()
                    if (responseData != null) {
                        // Only status "1" counts as success; any other status shows the server's
                        // msg and leaves the current list unchanged.
                        if (responseData.result.status.equals("1")) {
                            val type: Type = object : TypeToken<List<Item>?>() {}.type
                            // Null when the answer has no data; setRecyclerViewFav then sets a
                            // null adapter and the list shows empty.
                            val items: List<Item>? =
                                Application.gson.fromJson<List<Item>>(
                                    responseData.result.data, type
                                )
                            setRecyclerViewFav(items)
                        } else {
                            Constants.showToast(responseData.result.msg, this@FavActivity)
                        }
                    }
                } else {
                    val errResponse = NetworkHelper.parseError(response)
                    Constants.showToast(errResponse.error, this@FavActivity)
                    binding.progressbar.setVisibility(View.GONE)
                }
            }

            // A network failure only hides the progress bar; no message is shown and the old list
            // stays.
            override fun onFailure(call: Call<PageResponse>, tr: Throwable) {
                binding.progressbar.setVisibility(View.GONE)
            }
        })
    }

    class GridSpacingItemDecoration(
        private val spanCount: Int,
        private val spacing: Int,
        private val includeEdge: Boolean
    ) : RecyclerView.ItemDecoration()

    /**
     * Converts density-independent pixels to pixels for the current screen, rounded to the nearest
     * int; for example, 6 dp at density 2.625 is 15.75, which gives 16.
     */
    private fun dpToPx(dp: Int): Int {
        val r = resources
        return Math.round(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp.toFloat(),
                r.displayMetrics
            )
        )

    }
    /**
     * Runs after every successful load; the item decoration is added on the first load only.
     */
    private fun setRecyclerViewFav(listData: List<Item>?) {
        binding.rvNotificationData.setLayoutManager(LinearLayoutManager(this, RecyclerView.VERTICAL, false))
        if (binding.rvNotificationData.itemDecorationCount == 0) binding.rvNotificationData.addItemDecoration(AreaActivity.GridSpacingItemDecoration(2, dpToPx(6), false))
        binding.rvNotificationData.setItemAnimator(DefaultItemAnimator())
        itemsAdapter = listData?.let {
            // The first callback opens DetailItemActivity with the item serialized to JSON under
            // the "obj" extra; the second callback refetches the whole list from the server.
            FavItemsAdapter(
                false,
                this@FavActivity,
                it,
                {item ->
                    startActivity(Intent(this@FavActivity, DetailItemActivity::class.java).putExtra("obj", Application.gson.toJson(item)) )
                    itemsAdapter?.notifyDataSetChanged()
                }) {item ->
                Log.v("tagCAL", "called")
                getItems()
            }
        }
        binding.rvNotificationData.setAdapter(itemsAdapter)
    }
}
