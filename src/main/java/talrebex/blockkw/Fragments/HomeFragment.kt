/*
 * Shows a home screen with a horizontal category strip, a vertical item list, a banner pager and a
 * notification badge, all filled from asynchronous network calls. onCreateView wires the area,
 * block and logo taps and starts an item fetch. onStart sends the FCM token and reloads
 * categories, and onResume refreshes the labels and reloads items, so items are requested both on
 * creation and on every resume. Each request reads the chosen country, area, block and user ids
 * from Prefs at call time, so a choice made in another activity takes effect on the next resume.
 * Tapping a category runs getItems with that category's id, which rebuilds the item adapter and
 * banner from the response.
 */
package talrebex.blockkw.Fragments

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import talrebex.blockkw.Activities.AreaActivity
import talrebex.blockkw.Activities.BlockActivity
import talrebex.blockkw.Activities.DetailItemActivity
import talrebex.blockkw.Activities.NotificationActivity
import talrebex.blockkw.Adapters.BannerAdapter
import talrebex.blockkw.Adapters.CategoryAdapter
import talrebex.blockkw.Adapters.ItemsAdapter
import talrebex.blockkw.Application.Application
import talrebex.blockkw.Models.BannerModel
import talrebex.blockkw.Models.Category
import talrebex.blockkw.Models.Item
import talrebex.blockkw.Models.PageResponse
import talrebex.blockkw.Networks.NetworkHelper
import talrebex.blockkw.R
import talrebex.blockkw.Utils.Constants
import talrebex.blockkw.Utils.Constants.Companion.AreaID
import talrebex.blockkw.Utils.Constants.Companion.AreaName
import talrebex.blockkw.Utils.Constants.Companion.BLOCKID
import talrebex.blockkw.Utils.Constants.Companion.BLOCKNAME
import talrebex.blockkw.Utils.Constants.Companion.COUNTRYID
import talrebex.blockkw.Utils.Constants.Companion.USERID
import talrebex.blockkw.databinding.HomefragmentBinding
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.pixplicity.easyprefs.library.Prefs
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeFragment : Fragment() {

    /**
     * Rebuilt by every setBanner call, and null when the fragment has no activity at that moment.
     */
    private var bannerAdapter: BannerAdapter? = null
    /**
     * Replaced on each category fetch. The click lambda reads this field when the click happens,
     * so it always notifies the adapter that is current then.
     */
    var categoryAdapter: CategoryAdapter? = null
    /**
     * Replaced on each item fetch, and read by the item click lambda when the click happens.
     */
    var itemsAdapter: ItemsAdapter? = null
    /**
     * Assigned in onCreateView. onStart, onResume and every network callback use it, so all of
     * them rely on onCreateView having run first.
     */
    private lateinit var binding: HomefragmentBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater and no container, so the root is not
        // attached here; the fragment manager attaches the returned view.
        binding = HomefragmentBinding.inflate(layoutInflater)
        val root: View = binding.root

        binding.Region.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Only the stored block name is cleared, not the block id. When the user returns,
                // onResume shows an empty block label until a new block is picked.
                Prefs.putString(BLOCKNAME, "")
                startActivity(Intent(activity, AreaActivity::class.java))
            }
        })
        binding.block.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                startActivity(Intent(activity, BlockActivity::class.java))
            }
        })
        // Sends an empty category id. onResume also calls getItems(""), so a first display issues
        // two item requests.
        getItems("")
        binding.logo.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The notification screen opens only when a non-empty user id is stored; otherwise
                // the tap does nothing.
                if (Prefs.getString(USERID, "").length > 0)
                    startActivity(Intent(activity, NotificationActivity::class.java))
            }
        })

        return root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }


    override fun onStart() {
        super.onStart()
        // The token arrives asynchronously on every start. On success it goes to setUDID; on
        // failure it is only logged and nothing is sent.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(object :
            OnCompleteListener<String?> {
            override fun onComplete(task: Task<String?>) {
                if (!task.isSuccessful) {
                    Log.w("TAG", "Fetching FCM registration token failed", task.exception)
                    return
                }

                // Get new FCM registration token
                task.result?.let { setUDID(it) }
            }
        })
        // Categories are fetched on every start; setRecyclerView adds its spacing decoration once.
        getCategories()
        // Labels show the names last stored in Prefs, or empty text when none are stored.
        binding.Region.setText(Prefs.getString(AreaName, ""))
        binding.block.setText(Prefs.getString(BLOCKNAME, ""))
        Log.v(
            "tagSC",
            Prefs.getString(AreaID, "") + " " + Prefs.getString(
                BLOCKID, ""
            )
        )
    }


    /**
     * Posts the token with the platform string "Android". A successful body is ignored, a non-2xx
     * reply shows the parsed error as a toast, and a transport failure is silent.
     */
    private fun setUDID(token: String) {
        NetworkHelper.getServices()
            .GET_UDID(NetworkHelper.SOP, "Android", token)
            .enqueue(object : Callback<PageResponse?> {
                override fun onResponse(call: Call<PageResponse?>, response: Response<PageResponse?>) {
                    if (response.isSuccessful) {
                    } else {
                        val error = NetworkHelper.parseError(response)
                        Constants.showToast(error.error, activity)
                    }
                }

                override fun onFailure(call: Call<PageResponse?>, t: Throwable) {
                }
            })
    }

    /**
     * Reloads items without a category filter, so any category chosen before leaving the screen is
     * dropped on return.
     */
    override fun onResume() {
        super.onResume()
        binding.Region.setText(Prefs.getString(AreaName, ""))
        binding.block.setText(Prefs.getString(BLOCKNAME, ""))
        getItems("")
        Log.v(
            "tagSC",
            Prefs.getString(AreaID, "") + " " + Prefs.getString(
                BLOCKID, ""
            )
        )
    }

    private fun setRecyclerView(responseList: List<Category>?) {
        // A new layout manager is created on each call, so every category refresh resets the
        // strip's scroll position.
        binding.rvCategory.layoutManager =
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        // The decoration is added on the first call only, so refreshes do not stack them.
        if (binding.rvCategory.itemDecorationCount == 0) binding.rvCategory.addItemDecoration(
            AreaActivity.GridSpacingItemDecoration(
                2, dpToPx(6), false
            )
        )
        binding.rvCategory.itemAnimator = DefaultItemAnimator()
        // Becomes null when the list or the activity is null, and assigning null as the adapter
        // empties the strip.
        categoryAdapter =
            responseList?.let {
                activity?.let { it1 ->
                    CategoryAdapter(
                        false, it1, it,
                        { category ->
                            categoryAdapter?.notifyDataSetChanged()
                            // After redrawing the strip, fetches items for the clicked category's
                            // id converted to a string.
                            getItems(category.id.toString())
                        }
                    )
                }
            }
        binding.rvCategory.adapter = categoryAdapter
    }

    private fun setRecyclerViewHome(responseList: List<Item>?) {

        // Set again on every item fetch. Tapping the pager reapplies the same background that the
        // next line sets.
        binding.pagerHeader.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                binding.rvViewBottom.setBackgroundResource(R.drawable.cruve_layout)
            }
        })
        binding.rvViewBottom.setBackgroundResource(R.drawable.cruve_layout)
        // The message shows for both null and empty lists. An empty list still gets an adapter
        // with no rows, while a null list gets no adapter.
        if (responseList.isNullOrEmpty()) {
            binding.errorMessage.visibility = View.VISIBLE
        } else {
            binding.errorMessage.visibility = View.GONE
        }

        binding.rvHome.layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // Checked the same way as the category strip, so repeated item fetches do not stack
        // spacing.
        if (binding.rvHome.itemDecorationCount == 0) binding.rvHome.addItemDecoration(
            AreaActivity.GridSpacingItemDecoration(
                2, dpToPx(6), false
            )
        )
        binding.rvHome.itemAnimator = DefaultItemAnimator()
        itemsAdapter =
            responseList?.let {
                // The adapter is null if the fragment has lost its activity when the response
                // arrives.
                activity?.let { it1 ->
                    ItemsAdapter(true, it1, it,
                        { item ->
                            startActivity(
                                Intent(activity, DetailItemActivity::class.java).putExtra(
                                    "obj",
                                    Application.gson.toJson(item)
                                )
                            )
                            // Runs after the detail screen is requested, not after it closes.
                            itemsAdapter?.notifyDataSetChanged()
                        },
                        { item ->

                        }
                    )
                }
            }
        binding.rvHome.adapter = itemsAdapter
    }

    /**
     * This runs on every item fetch, so the listeners of the previous fetch are removed first.
     */
    private fun setBanner(responseList: List<BannerModel>) {
        binding.topBanner.visibility = View.VISIBLE
        binding.pagerHeader.clearOnPageChangeListeners()
        bannerAdapter = activity?.let { BannerAdapter(it, responseList) }
        binding.pagerHeader.adapter = bannerAdapter
        binding.pageIndicatorViewHeader.setViewPager(binding.pagerHeader)
        // An empty banner list sets the count to 0, while the banner box itself stays visible.
        binding.pageIndicatorViewHeader.count = responseList.size

        binding.pagerHeader.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // The soft keyboard is hidden whenever pages scroll. The null checks skip this
                // when the fragment is detached.
                if (activity!= null)
                if (activity!!.window!= null)
                {
                    activity!!.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
                }

            }

            override fun onPageSelected(position: Int) {

                // Keeps the indicator dot in step with the selected page.
                binding.pageIndicatorViewHeader.setSelection(position)


            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    fun getCategories() {


        binding.progressbar.visibility = View.VISIBLE
        // The banner stays hidden while categories load and reappears only when a later item
        // response carries a banner list.
        binding.topBanner.visibility = View.GONE

        NetworkHelper.getServices().getCategories(NetworkHelper.SOP, "ar")
            .enqueue(object : Callback<PageResponse?> {
                override fun onResponse(call: Call<PageResponse?>, response: Response<PageResponse?>) {
                    binding.progressbar.visibility = View.GONE
                    if (response.isSuccessful) {
                        val resp = response.body()
                        // Only status "1" builds the strip. A null body or any other status just
                        // leaves the spinner hidden and the old strip in place, with no message.
                        if (resp != null && resp.result.status.equals("1")) {


                            val listType: Type = object :
                                TypeToken<List<Category>?>() {}.type

                            // The cast throws if data is not a JsonElement. A JSON null yields a
                            // null list, which clears the strip.
                            var value: List<Category>? = Application.gson.fromJson(
                                resp.result.data as JsonElement,
                                listType
                            )
                            setRecyclerView(value)

                        }
                    } else {
                        // The spinner was already hidden at the top of onResponse; hiding it again
                        // here has no further effect.
                        val error = NetworkHelper.parseError(response)
                        Constants.showToast(error.error, activity)
                        binding.progressbar.visibility = View.GONE
                    }
                }

                override fun onFailure(call: Call<PageResponse?>, t: Throwable) {
                    // A network failure only hides the spinner and shows no message.
                    binding.progressbar.visibility = View.GONE
                }
            })
    }

    /**
     * Sends the category id with the stored filters, using empty strings for the two fixed unnamed
     * arguments.
     */
    fun getItems(catID: String) {

        binding.progressbar.visibility = View.VISIBLE

        NetworkHelper.getServices()
            .getItems(
                NetworkHelper.SOP,
                "ar",
                catID,
                Prefs.getInt(COUNTRYID, -1).toString(),
                Prefs.getString(AreaID, ""),
                Prefs.getString(BLOCKID, ""),
                "",
                Prefs.getString(USERID, ""),
                ""
            )
            .enqueue(object : Callback<PageResponse?> {
                override fun onResponse(call: Call<PageResponse?>, response: Response<PageResponse?>) {
                    binding.progressbar.visibility = View.GONE
                    if (response.isSuccessful) {
                        val resp = response.body()
                        // A null body changes nothing beyond the already hidden spinner.
                        if (resp!= null)
                       { if (resp.result.status.equals("1")) {

                            val listType: Type = object :
                                TypeToken<List<Item>?>() {}.type
                            var value: List<Item>? = Application.gson.fromJson(
                                resp.result.data as JsonElement,
                                listType
                            )
                            setRecyclerViewHome(value)
                            // The banner is replaced only when the response carries a list;
                            // otherwise the previous banner remains, or stays hidden after
                            // getCategories.
                            val headerList: List<BannerModel>? = resp.result.bannerModel
                            if (headerList != null) {
                                setBanner(headerList)
                            }

                            if (resp.result.notifyNo != null) {
                                // For example, "3" shows a badge reading 3, while "" or "0" hides
                                // it. A null value leaves the badge as it was.
                                if (resp.result.notifyNo.length > 0 && !resp.result.notifyNo.equals(
                                        "0"
                                    )
                                ) {
                                    binding.labelNotificationCount.visibility = View.VISIBLE
                                    binding.labelNotificationCount.setText(resp.result.notifyNo)
                                } else {
                                    binding.labelNotificationCount.visibility = View.GONE
                                }
                            }
                        } else {
                            // A status other than "1" hides the badge and shows the server
                            // message, but leaves the previous items and banner on screen.
                            binding.labelNotificationCount.visibility = View.GONE
                            Constants.showToast(resp.result.msg, activity)
                        }}
                    } else {
                        val error = NetworkHelper.parseError(response)
                        Constants.showToast(error.error, activity)
                        // Repeats the hide already done at the top of onResponse.
                        binding.progressbar.visibility = View.GONE
                    }
                }

                override fun onFailure(call: Call<PageResponse?>, t: Throwable) {
                    // As with categories, a failed request only hides the spinner.
                    binding.progressbar.visibility = View.GONE
                }
            })
    }

    /**
     * Converts density-independent pixels to pixels using the current display density and rounds
     * the result; for example, 6 dp at density 2.0 gives 12 px. The view's resources serve a
     * response that lands after the fragment was detached.
     */
    private fun dpToPx(dp: Int): Int {
        val r: Resources = binding.root.resources
        return Math.round(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp.toFloat(),
                r.displayMetrics
            )
        )
    }

    fun HomeFragment() {}

    class GridSpacingItemDecoration(
        private val spanCount: Int,
        private val spacing: Int,
        private val includeEdge: Boolean
    ) : RecyclerView.ItemDecoration()
}
