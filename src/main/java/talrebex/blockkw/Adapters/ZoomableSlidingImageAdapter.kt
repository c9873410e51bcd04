package talrebex.blockkw.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import talrebex.blockkw.Models.GalleryModel
import talrebex.blockkw.R

import com.bumptech.glide.Glide

/**
 * Full-screen pages of the gallery, each image fitted whole inside the page.
 */
class ZoomableSlidingImageAdapter(private val context: Context, val myNoti: List<GalleryModel?>) : PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(context).inflate(R.layout.zoomview, container, false)
        val image: ImageView = view.findViewById(R.id.image)
        Glide.with(context).load(myNoti[position]?.image).placeholder(R.drawable.ic_image).fitCenter().into(image)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return myNoti.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }
}
