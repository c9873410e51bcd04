/*
 * Shows a searchable list of blocks for the area ID saved in Prefs and lets the user pick one.
 * init wires the back button and starts getBlock. On status "1", getBlock parses the payload with
 * Gson into Country items and passes them to setRecyclerViewBlock. That method builds the adapter
 * and sends each search-text change to the adapter's filter. The chosen block's name and ID go
 * into Prefs before the screen finishes.
 */
package talrebex.blockkw.Activities

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import talrebex.blockkw.Adapters.BlockAdapter
import talrebex.blockkw.Application.Application
import talrebex.blockkw.Models.Country
import talrebex.blockkw.Models.PageResponse
import talrebex.blockkw.Networks.NetworkHelper
import talrebex.blockkw.Utils.Constants
import talrebex.blockkw.databinding.ActivityBlockBinding

import com.google.gson.reflect.TypeToken
import com.jaeger.library.StatusBarUtil
import com.pixplicity.easyprefs.library.Prefs

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BlockActivity : AppCompatActivity() {

    private lateinit var binding: ActivityBlockBinding

    /**
     * Stays null until a successful response arrives, or when the parsed list is null; the search
     * listener's safe calls then do nothing.
     */
    private var blockAdapter: BlockAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        StatusBarUtil.setTransparent(this)
        super.onCreate(savedInstanceState)
        binding = ActivityBlockBinding.inflate(layoutInflater)
        // Tapping the background dismisses the soft keyboard opened by the search field.
        binding.base.setOnClickListener {
            hide()
        }
        init();
        setContentView(binding.getRoot())
    }

    private fun init() {
        binding.backButton.setOnClickListener {
            finish()
        }
        getBlock()
    }

    private fun setRecyclerViewBlock(blocks: List<Country>?) {
        binding.rvAreaData.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvAreaData.addItemDecoration(GridSpacingItemDecoration(2, dpToPx(6), false))
        binding.rvAreaData.itemAnimator = DefaultItemAnimator()
        // Picking a block stores it and closes the screen
        blockAdapter = blocks?.let { BlockAdapter(this, it, { model ->
            Prefs.putString(Constants.BLOCKNAME, model.name)
            Prefs.putString(Constants.BLOCKID, model.id.toString())
            finish()
        }) }
        binding.rvAreaData.adapter = blockAdapter
        binding.name.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves the SearchView's own submit handling in place; filtering
            // already happened as the text changed.
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                blockAdapter?.filter?.filter(newText)
                return false
            }
        })
    }

    class GridSpacingItemDecoration(private val spanCount: Int, private val spacing: Int, private val includeEdge: Boolean) : RecyclerView.ItemDecoration()

    /**
     * Converts density-independent pixels to whole pixels for this screen: at density 2.0, 6 dp
     * becomes 12.0, rounded to 12 px.
     */
    private fun dpToPx(dp: Int): Int {
        val r = this.resources
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), r.displayMetrics))
    }

    fun getBlock() {
        binding.progressbar.visibility = View.VISIBLE
        // The request carries the saved area ID, or "-1" when none is stored under
        // Constants.AreaID.
        NetworkHelper.getServices().getBlock(NetworkHelper.SOP, "ar", Prefs.getString(Constants.AreaID, "-1")).enqueue(object : Callback<PageResponse> {
            override fun onResponse(call: Call<PageResponse>, response: Response<PageResponse>) {
                binding.progressbar.visibility = View.GONE
                if (response.isSuccessful) {
                    val apiResponse = response.body()
                    // A successful HTTP reply with no body only hides the progress bar and shows
                    // nothing.
                    if (apiResponse != null) {
                        // Status "1" marks success, and data is JSON text parsed again with the
                        // shared Gson instance; any other status shows the server's msg.
                        if (apiResponse.result.status == "1") {
                            val collectionType = object : TypeToken<List<Country>?>() {}.type
                            val blocks: List<Country>? = Application.gson
                                .fromJson(apiResponse.result.data, collectionType)
                            setRecyclerViewBlock(blocks)
                        } else {
                            Constants.showToast(apiResponse.result.msg, applicationContext)
                        }
                    }
                } else {
                    binding.progressbar.visibility = View.GONE
                    val apiError = NetworkHelper.parseError(response)
                    Constants.showToast(apiError.error, applicationContext)
                }
            }

            // A network failure only hides the progress bar; no message appears and the list stays
            // empty.
            override fun onFailure(call: Call<PageResponse>, t: Throwable) {
                binding.progressbar.visibility = View.GONE
            }
        })
    }

    /**
     * Does nothing when no view holds focus, since the keyboard is dismissed through that view's
     * window token.
     */
    fun hide() {
        val view = this.currentFocus
        if (view != null) {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

}
