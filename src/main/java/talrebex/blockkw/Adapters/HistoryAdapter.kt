/*
 * Shows the user's ads as rows inflated from historyview, with name, price and an image Glide
 * loads from each ItemHistory. Each holder wires its edit and delete icons once, at creation, and
 * reads the row's adapterPosition at click time, so a recycled holder acts on the row it shows
 * now.
 */
package talrebex.blockkw.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import talrebex.blockkw.Models.ItemHistory
import talrebex.blockkw.R

import com.bumptech.glide.Glide

/**
 * The user's own ads; the edit icon passes the row's ItemHistory to edit and the delete icon to
 * delete. isSmall is stored but not read here.
 */
class HistoryAdapter(private val isSmall: Boolean, private val context: Context, val items: List<ItemHistory>,
                     val edit: (ItemHistory) -> Unit, val delete: (ItemHistory) -> Unit) :
    RecyclerView.Adapter<HistoryAdapter.Viewholder>() {

    /**
     * Position of the last tapped edit or delete icon, -1 before any tap; it is set even when the
     * position is NO_POSITION, and nothing in this class reads it.
     */
    var selected = -1
    inner class Viewholder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var image: ImageView = itemView.findViewById(R.id.image)
        var name: TextView = itemView.findViewById(R.id.name)
        var price: TextView = itemView.findViewById(R.id.price)
        var editIcon: ImageView = itemView.findViewById(R.id.edit)
        var deleteIcon: ImageView = itemView.findViewById(R.id.delete)
        init {
            editIcon.setOnClickListener {
                val position: Int = adapterPosition
                selected = position
                // NO_POSITION (-1) means the row is leaving or not yet laid out; skipping it keeps
                // items from being indexed with -1.
                if (position != RecyclerView.NO_POSITION) {
                    edit(items[position])
                }
            }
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
        return Viewholder(LayoutInflater.from(parent.context).inflate(R.layout.historyview, parent, false))
    }
    override fun onBindViewHolder(holder: Viewholder, position: Int) {
        holder.name.text = items[position].TB_NAME
        holder.price.text = items[position].TB_PRICE
        // ic_image stays in the view while Glide loads the image.
        Glide.with(context).load(items[position].TB_IMG).placeholder(R.drawable.ic_image).into(holder.image)
    }
    override fun getItemCount(): Int {
        return items.size
    }
    /**
     * Row ids are positions, so ids are stable only while the list does not change order.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
    /**
     * Every position is its own view type, so the pool reuses a holder only for that same
     * position; for example, a holder made for row 3 never shows row 4.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
