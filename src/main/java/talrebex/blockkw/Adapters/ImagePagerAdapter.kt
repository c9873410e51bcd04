package talrebex.blockkw.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import talrebex.blockkw.R

import com.bumptech.glide.Glide

/**
 * Pages of one image each, inflated from layout (an ImageView R.id.image, whose scaleType Glide
 * follows); the banner, ad-image and full-screen gallery pagers differ only in their list and
 * layout.
 */
abstract class ImagePagerAdapter(protected val context: Context, private val layout: Int) : PagerAdapter() {

    /**
     * Null is allowed. Glide then keeps the placeholder image.
     */
    abstract fun imageAt(position: Int): String?

    /** Lets a pager add to a page before it is shown. */
    open fun onPageCreated(page: View, position: Int) {
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // attachToRoot is false because the page is added by hand below, after onPageCreated has
        // set it up.
        val view = LayoutInflater.from(context).inflate(layout, container, false)
        val image: ImageView = view.findViewById(R.id.image)
        Glide.with(context).load(imageAt(position)).placeholder(R.drawable.ic_image).into(image)
        onPageCreated(view, position)
        container.addView(view)
        // The page view itself is the key object, and isViewFromObject and destroyItem rely on
        // that.
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The cast holds because instantiateItem always returns the inflated View.
        container.removeView(`object` as View)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }
}
