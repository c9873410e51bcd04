/*
 * Shows a full-screen, swipeable gallery of zoomable images with a page indicator. onCreate reads
 * a JSON list of GalleryModel under "obj" and a start index under "current_pos", parses the list
 * with the shared Gson instance and passes both to setGalleryPager. That method attaches
 * ZoomableSlidingImageAdapter to the ViewPager and keeps the indicator in step with the selected
 * page. It also uses positionOfConditionBack to close the screen after repeated pulls against the
 * first image.
 */
package talrebex.blockkw.Activities

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import talrebex.blockkw.Adapters.ZoomableSlidingImageAdapter
import talrebex.blockkw.Application.Application
import talrebex.blockkw.Models.GalleryModel
import talrebex.blockkw.databinding.ContentProBigViewBinding
import com.google.gson.reflect.TypeToken
import com.rd.PageIndicatorView
import androidx.viewpager.widget.ViewPager

class Pro_bigView : AppCompatActivity() {
    var adapter: ZoomableSlidingImageAdapter? = null
    var positionOfConditionBack = 0
    private lateinit var binding: ContentProBigViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ContentProBigViewBinding.inflate(layoutInflater)
        binding.backButton.setOnClickListener {
            finish()
        }
        val extras = intent.extras
        // With no extras, no "obj" key or a null parse result, the pager is left with no adapter.
        if (extras != null) {
            if (extras.containsKey("obj")) {
                val arrayData = object : TypeToken<List<GalleryModel?>?>() {}.type
                // getInt returns 0 when "current_pos" is absent, so the gallery then opens on the
                // first image.
                val position = extras.getInt("current_pos")
                val mData: List<GalleryModel?>? = Application.gson.fromJson(extras.getString("obj"), arrayData)
                if (mData != null) {
                    setGalleryPager(mData ,position)
                }
            }
        }
        // The binding was inflated at the start, so the pager can be filled before the layout is
        // attached.
        setContentView(binding.root)
    }

    private fun setGalleryPager(list: List<GalleryModel?>, currentSelection: Int) {

        adapter = ZoomableSlidingImageAdapter(
            this@Pro_bigView, list
        )

        binding.pager.adapter = adapter

        val indicator: PageIndicatorView = binding.pageIndicatorView

        // One dot per list entry, null entries included.
        indicator.count = list.size


        // positionOfConditionBack counts scroll callbacks while resting on the first page (none
        // while moving between it and the next) and resets to 0 once any later page is shown.
        // Repeated dragging past the first image therefore pushes the count above 5 and closes the
        // screen.
        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {

                binding.pageIndicatorView.selection = position

                            if(position==0){
                                positionOfConditionBack = 0
                            }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                            if(position==0 && positionOffset==0f){
                                positionOfConditionBack =positionOfConditionBack+1
                            }
                            if(position>0){
                                positionOfConditionBack = 0
                            }

            }
            override fun onPageScrollStateChanged(state: Int) {
                Log.v("tagT","onPageScrollStateChanged:"+state)

                            // This reads currentItem rather than a callback position, so every
                            // state change while page 0 is current adds one.
                            if(binding.pager.currentItem==0) {
                                positionOfConditionBack =positionOfConditionBack+1
                            }else{
                                positionOfConditionBack = 0
                            }

                            // A count of 6 closes the activity as if Back were pressed; while a
                            // later page is current, the count is 0, so the close cannot happen
                            // there.
                            if(positionOfConditionBack > 5) {
                                onBackPressed()
                            }

            }

        })


        // Set after the adapter is attached so that the index refers to the loaded list; the
        // indicator is set separately to match.
        binding.pager.currentItem = currentSelection

        indicator.selection =currentSelection

    }
}
