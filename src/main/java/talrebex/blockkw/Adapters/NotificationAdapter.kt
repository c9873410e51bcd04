/*
 * Binds a mutable list of notification models into RecyclerView rows showing title, body and date,
 * and passes the tapped item to the listener given at construction. Each holder sets its click
 * handler once, when created, and reads the item from the adapter's list at tap time, so the list
 * must match what the adapter was last notified about.
 */
package talrebex.blockkw.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import talrebex.blockkw.Models.NotificationModel
import talrebex.blockkw.R

class NotificationAdapter internal constructor(
    private val context: Context,
    internal val items: MutableList<NotificationModel>,
    val listener: ((item: NotificationModel) -> Unit)
) :
    RecyclerView.Adapter<NotificationAdapter.Viewholder>() {

    /**
     * Adapter position of the last tapped title, -1 until the first tap; it is written before the
     * NO_POSITION check, so a tap during a layout change sets it back to -1.
     */
    var selected : Int =-1
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Viewholder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.notificationview, parent, false)
        return Viewholder(view,listener)
    }

    override fun onBindViewHolder(holder: Viewholder, position: Int) {
        holder.title.text = items.get(position).TB_TITLE
        holder.body.text = items.get(position).TB_NOTIFICATION
        holder.date.text = items.get(position).TB_DATE


    }


    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type, so a holder is only reused for the row it was created
     * for.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }


    inner class Viewholder(itemView: View, listener: ((item: NotificationModel) -> Unit)) :
        RecyclerView.ViewHolder(itemView)   {
        var title: TextView
        var body: TextView
        var date : TextView

        init {

            title = itemView.findViewById(R.id.title)
            body = itemView.findViewById(R.id.body)
            date = itemView.findViewById(R.id.datenotification)
            // Only the title view reacts to taps, not the whole row.
            title.setOnClickListener {

                val adapterPosition = adapterPosition
                selected=adapterPosition
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    listener(items.get(adapterPosition))

                }
            }

        }
    }

}
