package talrebex.blockkw.Adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import talrebex.blockkw.Activities.Pro_bigView
import talrebex.blockkw.Application.Application
import talrebex.blockkw.Models.GalleryModel
import talrebex.blockkw.R

import com.bumptech.glide.Glide

/**
 * The ad's images, one page each; a tap opens the full-screen gallery at the tapped image.
 */
class SlidingImage_Adapter(private val context: Context, val myNoti: List<GalleryModel>) : PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(context).inflate(R.layout.sliderview, container, false)
        val image: ImageView = view.findViewById(R.id.image)
        Glide.with(context).load(myNoti[position].image).placeholder(R.drawable.ic_image).into(image)
        view.setOnClickListener {
            // Pro_bigView reads the whole list as JSON under "obj" and the start page as an Int.
            context.startActivity(
                Intent(context, Pro_bigView::class.java)
                    .putExtra("obj", Application.gson.toJson(myNoti))
                    .putExtra("current_pos", position)
            )
        }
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
