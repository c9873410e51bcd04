/*
 * Shows a fixed list of categories as image tiles with titles, in one of two layouts. Tapping a
 * tile's image sends its Category to the listener and records the position in selected. Binding
 * then draws the selected tile fully opaque and all others slightly faded.
 */
package talrebex.blockkw.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import talrebex.blockkw.Models.Category
import talrebex.blockkw.R

import com.bumptech.glide.Glide

class CategoryAdapter(private val isSmall:Boolean,private val context: Context, val items: List<Category>,
                       val listener: (Category) -> Unit) : RecyclerView.Adapter<CategoryAdapter.Viewholder>() {

    inner class Viewholder (itemView: View, listener: (Category) -> Unit) : RecyclerView.ViewHolder(itemView){
        var title: TextView = itemView.findViewById(R.id.titleCat)
        var centerImage: ImageView = itemView.findViewById(R.id.centerImage)
        init {
            centerImage.setOnClickListener {
                val position: Int = adapterPosition
                selected=position
                if (position != RecyclerView.NO_POSITION) {
                    listener(items[position])
                }
            }
        }
    }

    /**
     * Position of the last tapped tile, or -1 so no tile starts highlighted.
     */
    var selected=-1
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Viewholder {
        // isSmall is fixed at construction, so every tile in one adapter uses the same layout.
        val layoutId = if (isSmall) R.layout.smallcateview else R.layout.cateview
        return Viewholder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false),listener)
    }
    override fun onBindViewHolder(holder: Viewholder, position: Int) {
        holder.title.text = items[position].name
        // Glide loads the image from TB_IMG asynchronously into the tile's centre image.
        Glide.with(context).load(items[position].TB_IMG).into(holder.centerImage)
        // Opacity is set only during binding, so a change to selected shows up on tiles the next
        // time they are bound.
        if(position==selected)
            holder.itemView.alpha= 1f
        else
            holder.itemView.alpha= 0.8f
    }
    override fun getItemCount(): Int {
        return items.size
    }
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
    override fun getItemViewType(position: Int): Int {
        return position
    }


}
