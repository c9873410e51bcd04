/*
 * Supplies ImagePagerAdapter with the banner list: the page count is items.size, and page n loads
 * the TBIMG of items[n].
 */
package talrebex.blockkw.Adapters

import android.content.Context

import talrebex.blockkw.Models.BannerModel
import talrebex.blockkw.R

/**
 * One page per banner, showing its image.
 */
class BannerAdapter(context: Context, val items: List<BannerModel>) : ImagePagerAdapter(context, R.layout.pageview) {

    override fun imageAt(position: Int) = items[position].TBIMG

    override fun getCount(): Int {
        return items.size
    }
}
