/*
 * Shows the user's history entries loaded from the server and lets the user open an entry in
 * AddNewActivity or delete it. onStart calls getItems, which parses a successful response with
 * Gson and passes the list to setRecyclerViewHistory. That method builds the adapter with an open
 * callback and a delete callback. The delete callback calls getItemsRemove, which reloads the list
 * through getItems when the server reports success. The progress bar is shown before each request,
 * and both callbacks of each request hide it.
 */
package talrebex.blockkw.Activities

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import talrebex.blockkw.Adapters.HistoryAdapter
import talrebex.blockkw.Application.Application
import talrebex.blockkw.Models.ItemHistory
import talrebex.blockkw.Models.PageResponse
import talrebex.blockkw.Networks.NetworkHelper
import talrebex.blockkw.Utils.Constants
import talrebex.blockkw.databinding.ActivityHistoryBinding
import com.google.gson.reflect.TypeToken
import com.pixplicity.easyprefs.library.Prefs
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HistoryActivity : AppCompatActivity() {
    /**
     * Stays null when the parsed list is null, and the RecyclerView then gets a null adapter.
     */
    var historyAdapter: HistoryAdapter?=null

    private lateinit var binding: ActivityHistoryBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backButton.setOnClickListener {
            finish()
        }
    }

    class GridSpacingItemDecoration(private val spanCount: Int, private val spacing: Int, private val includeEdge: Boolean) : RecyclerView.ItemDecoration() {

    }
    private fun setRecyclerViewHistory(listData: List<ItemHistory>?){
        binding.rvHome.layoutManager= LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // The decoration is added only when none exists, because this method runs on every reload
        // and would otherwise stack spacing. It uses AreaActivity's decoration with span 2 and 6
        // dp spacing.
        if (binding.rvHome.itemDecorationCount == 0) binding.rvHome.addItemDecoration(AreaActivity.GridSpacingItemDecoration(2, dpToPx(6), false))
        binding.rvHome.itemAnimator = DefaultItemAnimator()
        // The open callback serializes the tapped item to JSON under the "obj" extra for
        // AddNewActivity. The delete callback passes the item's TB_ID to getItemsRemove.
        historyAdapter=  listData?.let { HistoryAdapter(false,this,it, {item  -> run {
            val intent = Intent(this, AddNewActivity::class.java)
                .putExtra("obj", Application.gson.toJson(item))
            startActivity(intent)
            historyAdapter?.notifyDataSetChanged()
        }},
            {delete  -> run {
              getItemsRemove(delete.TB_ID)
            }}
        )
        }
        binding.rvHome.adapter = historyAdapter
    }
    /**
     * Converts dp to pixels using the display density and rounds the result; for example, 6 dp at
     * density 2.0 gives 12 px.
     */
    private fun dpToPx(dp: Int): Int {
        return Math.round(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(),
                resources.displayMetrics
            )
        )
    }
    /**
     * Loading here rather than in onCreate refreshes the list each time the screen becomes visible
     * again, such as after returning from AddNewActivity.
     */
    override fun onStart() {
        super.onStart()
        getItems();
    }
    fun getItems(){
        binding.progressbar.visibility=View.VISIBLE
        // Sends NetworkHelper.SOP, the language "ar" and the saved user id, which falls back to an
        // empty string when none is stored.
        NetworkHelper.getServices().getHistory( NetworkHelper.SOP ,"ar",Prefs.getString(
            Constants.USERID,""
        )).enqueue(object :
            Callback<PageResponse> {
            // A network failure only hides the progress bar and shows no message.
            override fun onFailure(call: Call<PageResponse>, t: Throwable) {
                binding.progressbar.visibility=View.GONE

            }

            override fun onResponse(call: Call<PageResponse>, response: Response<PageResponse>) {
                binding.progressbar.visibility=View.GONE

                if (response.isSuccessful) {
                    val data: PageResponse? = response.body()
                    // A successful response with an empty body is ignored, and the list keeps its
                    // previous contents.
                    if (data != null) {
                        // Status is compared case-insensitively with "1", and any other value
                        // shows the server's message instead.
                        if (data.result.status.equals("1", ignoreCase = true))
                        {
                            // A TypeToken keeps the generic element type that erasure would drop,
                            // so Gson can build ItemHistory objects.
                            val type = object : TypeToken<List<ItemHistory?>?>() {}.type

                            val listData:List<ItemHistory>? =  Application.gson.fromJson(data.result.data, type)

                            setRecyclerViewHistory(listData)
                        } else {
                            Constants.showToast(data.result.msg, this@HistoryActivity)
                        }
                    }
                }
                else {
                    // For a non-2xx status, the error body is parsed and its error text is shown.
                    val errorModel = NetworkHelper.parseError(response)
                    Constants.showToast( errorModel.error, this@HistoryActivity)
                    binding.progressbar.setVisibility(View.GONE)
                }
            }
        })
    }
    /**
     * Follows the same request pattern as getItems with the item id added. On success it shows the
     * message and then refetches the whole list from the server rather than removing the row
     * locally.
     */
    fun getItemsRemove(id:String){
        binding.progressbar.visibility=View.VISIBLE
        NetworkHelper.getServices().getHistoryRemove( NetworkHelper.SOP ,"ar",Prefs.getString(
            Constants.USERID,""
        ),id).enqueue(object :
            Callback<PageResponse> {
            override fun onFailure(call: Call<PageResponse>, t: Throwable) {
                binding.progressbar.visibility=View.GONE

            }

            override fun onResponse(call: Call<PageResponse>, response: Response<PageResponse>) {
                binding.progressbar.visibility=View.GONE

                if (response.isSuccessful) {
                    val data: PageResponse? = response.body()
                    if (data != null) {
                        if (data.result.status.equals("1", ignoreCase = true))
                        {
                            Constants.showToast(data.result.msg, this@HistoryActivity)
                            getItems()
                        } else {
                            Constants.showToast(data.result.msg, this@HistoryActivity)
                        }
                    }
                }
                else {
                    val errorModel = NetworkHelper.parseError(response)
                    Constants.showToast( errorModel.error, this@HistoryActivity)
                    binding.progressbar.setVisibility(View.GONE)
                }
            }
        })
    }
}
