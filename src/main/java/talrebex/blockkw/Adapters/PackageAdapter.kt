/*
 * Shows packages as RecyclerView rows with a name, a price plus currency and an optional coupon
 * price, and reports the tapped package to the listener. Views are looked up once per holder.
 * Binding decides for each row whether the coupon price is shown and the normal price is struck
 * through.
 */
package talrebex.blockkw.Adapters

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import talrebex.blockkw.Models.Package
import talrebex.blockkw.R

class PackageAdapter internal constructor(
    private val isSmall:Boolean,
    private val context: Context,
    internal val items: List<Package>,
    val listener: ((item: Package) -> Unit)
) :
    RecyclerView.Adapter<PackageAdapter.Viewholder>() {

    var selected : Int =-1
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Viewholder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.packageitemview, parent, false)
        return Viewholder(view,listener)
    }

    override fun onBindViewHolder(holder: Viewholder, position: Int) {
        holder.title.text = items.get(position).name
        // Price and currency are joined by one space: TB_PRICE "5" and TB_CURRENCY "USD" give "5
        // USD".
        holder.price.text = """${items.get(position).TB_PRICE} ${items.get(position).TB_CURRENCY}"""
        // A coupon price of exactly "0" means no coupon applies; any other string is shown as the
        // discounted price.
        if (items.get(position).TB_PRICE_AFTER_COUPEN_APPLY!="0"){
            holder.priceCoupen.visibility= View.VISIBLE
            // OR keeps the paint flags already on the view and adds strikethrough.
            holder.price.paintFlags=holder.price.getPaintFlags() or Paint. STRIKE_THRU_TEXT_FLAG
            holder.priceCoupen.text=items.get(position).TB_PRICE_AFTER_COUPEN_APPLY
        }else{
            holder.priceCoupen.visibility=View.GONE
        }



    }


    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * One view type per position, so holders are not shared between rows.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }


    inner class Viewholder(itemView: View, listener: ((item: Package) -> Unit)) :
        RecyclerView.ViewHolder(itemView)   {
        var title: TextView
        var price: TextView
        var priceCoupen:TextView

        init {

            title = itemView.findViewById(R.id.title)
            price = itemView.findViewById(R.id.price)
            priceCoupen=itemView.findViewById(R.id.priceCoupen)
            // The whole row is clickable; a tap that yields NO_POSITION only updates selected and
            // calls no listener.
            itemView.setOnClickListener {

                val adapterPosition = adapterPosition
                selected=adapterPosition
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    listener(items.get(adapterPosition))

                }
            }

        }
    }

}
