package talrebex.blockkw.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import talrebex.blockkw.Models.GalleryModel
import talrebex.blockkw.R

import com.bumptech.glide.Glide

/**
 * Photos of the ad being written. A row without an image is the server's "add photo" tile: it shows
 * the add icon and has no delete icon. A tap on any row goes to listener, the delete icon to delete.
 * isSmall is stored but not read here.
 */
class GalleryAdapter(private val isSmall: Boolean, private val context: Context, val items: List<GalleryModel>,
                     val listener: (GalleryModel) -> Unit, val delete: (GalleryModel) -> Unit) :
    RecyclerView.Adapter<GalleryAdapter.Viewholder>() {

    /**
     * Holds the last tapped position. It is set before the NO_POSITION check, so it can hold -1.
     */
    var selected = -1
    inner class Viewholder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var image: ImageView = itemView.findViewById(R.id.image)
        var deleteIcon: ImageView = itemView.findViewById(R.id.delete)
        init {
            itemView.setOnClickListener {
                // adapterPosition is read at tap time rather than captured at bind, so a row that
                // has moved still maps to its current item. It is NO_POSITION while a change is
                // waiting for layout, and then the tap is dropped.
                val position: Int = adapterPosition
                selected = position
                if (position != RecyclerView.NO_POSITION) {
                    listener(items[position])
                }
            }
            // The delete icon uses the same lookup at tap time. The add tile hides this icon, so
            // only rows with an image reach delete.
            deleteIcon.setOnClickListener {
                val position: Int = adapterPosition
                selected = position
                if (position != RecyclerView.NO_POSITION) {
                    delete(items[position])
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Viewholder {
        return Viewholder(LayoutInflater.from(parent.context).inflate(R.layout.galleryview, parent, false))
    }
    override fun onBindViewHolder(holder: Viewholder, position: Int) {
        // Gson leaves a missing TB_IMG as null, so null counts as the add tile too.
        if (items[position].image.isNullOrEmpty()) {
            // With no image the tile shows the add icon, and the delete icon is hidden so the tile
            // itself cannot be deleted.
            holder.image.setImageResource(R.drawable.ic_add)
            holder.deleteIcon.visibility = View.GONE
        } else {
            // Glide shows ic_image while loading, and keeps it if the load fails, since no error
            // image is set.
            Glide.with(context).load(items[position].image).placeholder(R.drawable.ic_image).into(holder.image)
            holder.deleteIcon.visibility = View.VISIBLE
        }
    }
    override fun getItemCount(): Int {
        return items.size
    }
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
    /**
     * Each position is its own view type, so holders are never reused across rows.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
