package talrebex.blockkw.Adapters

import android.content.Context
import android.content.Intent
import android.view.View

import talrebex.blockkw.Activities.Pro_bigView
import talrebex.blockkw.Application.Application
import talrebex.blockkw.Models.GalleryModel
import talrebex.blockkw.R

/**
 * The ad's images, one page each; a tap opens the full-screen gallery at the tapped image.
 */
class SlidingImage_Adapter(context: Context, val items: List<GalleryModel>) : ImagePagerAdapter(context, R.layout.pageview) {

    override fun imageAt(position: Int) = items[position].image

    /**
     * position is captured per page, so each tap opens the gallery at the page that was tapped.
     */
    override fun onPageCreated(page: View, position: Int) {
        page.setOnClickListener {
            // Pro_bigView reads the whole list as JSON under "obj" and the start page as an Int.
            context.startActivity(
                Intent(context, Pro_bigView::class.java)
                    .putExtra("obj", Application.gson.toJson(items))
                    .putExtra("current_pos", position)
            )
        }
    }

    override fun getCount(): Int {
        return items.size
    }
}
