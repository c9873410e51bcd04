package talrebex.blockkw.Adapters

import android.content.Context

import talrebex.blockkw.Models.GalleryModel
import talrebex.blockkw.R

/**
 * Full-screen pages of the gallery, each image fitted whole inside the page.
 */
class ZoomableSlidingImageAdapter(context: Context, val items: List<GalleryModel?>) : ImagePagerAdapter(context, R.layout.zoomview) {

    /**
     * A null entry loads null, which leaves Glide's placeholder on that page.
     */
    override fun imageAt(position: Int) = items[position]?.image

    override fun getCount(): Int {
        return items.size
    }
}
