/*
 * Lets the user pick an area, with a horizontal strip of gov items and a vertical list of areas
 * fetched from the server. The gov items come from JSON stored under Constants.GOVDATA, parsed
 * with CountryListTypeToken, and the area response is parsed with AreaListTypeToken. Areas are
 * first loaded with an empty gov id, and tapping a gov item reloads them for that item's id.
 * Typing in the search view filters the current area adapter. Tapping an area writes its name, id
 * and GovId to Prefs and closes the screen, so callers read the choice from Prefs.
 */
package talrebex.blockkw.Activities

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import talrebex.blockkw.Adapters.AreaAdapter
import talrebex.blockkw.Adapters.BlockAdapter
import talrebex.blockkw.Application.Application
import talrebex.blockkw.Models.Area
import talrebex.blockkw.Models.Country
import talrebex.blockkw.Models.PageResponse
import talrebex.blockkw.Networks.NetworkHelper
import talrebex.blockkw.Utils.Constants
import talrebex.blockkw.databinding.ActivityAreaBinding
import com.jaeger.library.StatusBarUtil
import com.pixplicity.easyprefs.library.Prefs
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AreaActivity : AppCompatActivity() {

    var listDataOriginal: List<Area>? = null
    /**
     * Null until the first successful area load, then replaced by a new adapter on every load.
     */
    private var areaAdapter: AreaAdapter? = null
    private lateinit var binding: ActivityAreaBinding
    /**
     * Stays null when the stored gov JSON parses to null, which leaves the strip without an
     * adapter.
     */
    private var govAdapter: BlockAdapter? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        StatusBarUtil.setTransparent(this)
        super.onCreate(savedInstanceState)
        binding = ActivityAreaBinding.inflate(layoutInflater)
        // Reset any previously selected block
        Prefs.putString(Constants.BLOCKNAME, "")
        Prefs.putString(Constants.BLOCKID, "")
        // Tapping the background hides the soft keyboard.
        binding.base.setOnClickListener {
            hide()
        }
        // Runs before setContentView, which is fine because it only touches views already inflated
        // into binding.
        init()
        setContentView(
            binding.root
        )


    }

    private fun init() {

        binding.backButton.setOnClickListener{
            finish()
        }
        binding.name.setOnQueryTextListener(object : androidx.appcompat.widget.SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {

                return false
            }
            override fun onQueryTextChange(newText: String?): Boolean {

                // Filters on each keystroke; before any area load the adapter is null and the safe
                // call does nothing.
                areaAdapter?.filter?.filter(newText)
                return false
            }
        })
        setRecyclerView()
        // Initial request with an empty gov id, made before any gov item is tapped.
        getArea("")
    }

    private fun setRecyclerView() {
        binding.rvArea.layoutManager = LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false)
        binding.rvArea.addItemDecoration(GridSpacingItemDecoration(2, dpToPx(6), false))
        binding.rvArea.itemAnimator=DefaultItemAnimator()
        val data = Application.gson.fromJson<List<Country>>(
            Prefs.getString(Constants.GOVDATA,""),
            CountryListTypeToken().type
        )
        govAdapter = data?.let {
            // Inside this lambda, it is the tapped Country, not the parsed list; the strip is
            // redrawn and areas are reloaded for that id.
            BlockAdapter(this, it) {
                govAdapter?.notifyDataSetChanged()
                getArea(it.id.toString())
            }
        }
        binding.rvArea.adapter = govAdapter

    }

    /**
     * Called after each successful fetch; the layout manager and adapter are rebuilt each time.
     */
    private fun setRecyclerViewArea(datanew: List<Area>) {
        binding.rvAreaData.layoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        // The spacing decoration is added on the first call only.
        if (binding.rvAreaData.itemDecorationCount == 0) binding.rvAreaData.addItemDecoration(GridSpacingItemDecoration(2, dpToPx(6), false))
        binding.rvAreaData.itemAnimator=DefaultItemAnimator()
        binding.rvAreaData.setHasFixedSize(true)
        // The tap handler stores the choice before finish(), so it is in Prefs when the screen
        // closes.
        areaAdapter = AreaAdapter(this, datanew) {
            Prefs.putString(Constants.AreaName, it.name)
            Prefs.putString(Constants.AreaID, it.id.toString())
            Prefs.putString(Constants.GovID, it.GovId)
            finish()
        }
        binding.rvAreaData.adapter = areaAdapter
        areaAdapter?.notifyDataSetChanged()
    }

    /**
     * Both lists build this with 2 spans, 6dp spacing converted to pixels, and no edge spacing.
     */
    class GridSpacingItemDecoration(
        private val spanCount: Int,
        private val spacing: Int,
        private val includeEdge: Boolean
    ) : RecyclerView.ItemDecoration()

    /**
     * Scales dp by display density and rounds, e.g. 6dp at density 2.0 gives 12px.
     */
    private fun dpToPx(dp: Int): Int {
        val r = resources ?: throw NullPointerException()
        return Math.round(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp.toFloat(),
                r.displayMetrics
            )
        )
    }

    fun getArea(govId: String) {
        binding.progressbar.visibility = View.VISIBLE
        // Sends "ar", the stored COUNTRYID (the string "-1" when unset) and the gov id; the
        // spinner is hidden on every outcome.
        NetworkHelper.getServices().getArea(NetworkHelper.SOP, "ar", Prefs.getInt(Constants.COUNTRYID,-1).toString(), govId)
            .enqueue(object : Callback<PageResponse> {
                override fun onFailure(call: Call<PageResponse>, t: Throwable) {
                    binding.progressbar.visibility = View.GONE
                }
                override fun onResponse(
                    call: Call<PageResponse>,
                    response: Response<PageResponse>
                ) {
                    binding.progressbar.visibility = View.GONE
                    if (response.isSuccessful) {
                        // A null body or result changes nothing; only status "1" replaces the
                        // list, and its data string is parsed again as JSON.
                        response.body()?.result?.let { it ->
                            if (it.status == "1") {
                                Application.gson.fromJson<List<Area>>(
                                    it.data,
                                    AreaListTypeToken().type
                                )?.let { list ->
                                    setRecyclerViewArea(list)
                                }
                                areaAdapter?.notifyDataSetChanged()
                            } else {
                                // Any other status shows the server's message and keeps the
                                // current list.
                                Constants.showToast(it.msg, applicationContext)
                            }
                        }
                    } else {
                        // Non-success HTTP codes have their error body parsed and shown as a
                        // toast.
                        val error =
                            NetworkHelper.parseError(response)
                        Constants.showToast(error.error, applicationContext)
                        binding.progressbar.visibility = View.GONE
                    }
                }
            })

    }

    fun hide() {
        // Without a focused view there is no window token, so nothing is hidden.
        val view = currentFocus
        if (view != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }
}
