package talrebex.blockkw.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import talrebex.blockkw.Models.Item
import talrebex.blockkw.Models.PageResponse
import talrebex.blockkw.Networks.NetworkHelper
import talrebex.blockkw.R
import talrebex.blockkw.Utils.Constants

import com.bumptech.glide.Glide
import com.pixplicity.easyprefs.library.Prefs

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Ad rows (image, name, price, date); a tap on a row passes its Item to listener. isHome false is
 * the favourites list: each row also shows a filled heart that un-favourites the ad (UPDATE_FAV
 * toggles it on the server) and then passes the Item to removed, so the caller can fetch again.
 */
class ItemsAdapter(private val isHome: Boolean, private val context: Context, val items: List<Item>,
                   val listener: (Item) -> Unit, val removed: (Item) -> Unit) :
    RecyclerView.Adapter<ItemsAdapter.Viewholder>() {

    /**
     * Holds the last tapped position. The heart tap does not update it.
     */
    var selected = -1
    /**
     * The listener parameter shadows the adapter's property. onCreateViewHolder passes that same
     * lambda in.
     */
    inner class Viewholder(itemView: View, listener: (Item) -> Unit) : RecyclerView.ViewHolder(itemView) {
        var image: ImageView = itemView.findViewById(R.id.image)
        var name: TextView = itemView.findViewById(R.id.name)
        var price: TextView = itemView.findViewById(R.id.price)
        var date: TextView = itemView.findViewById(R.id.date)
        var fav: ImageView = itemView.findViewById(R.id.fav)
        init {
            itemView.setOnClickListener {
                val position: Int = adapterPosition
                selected = position
                if (position != RecyclerView.NO_POSITION) {
                    listener(items[position])
                }
            }
            // The heart is GONE when isHome is true, so only the favourites list reaches this
            // handler.
            fav.setOnClickListener {
                val position: Int = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    // The item is captured now, so the reply removes the ad that was tapped even
                    // if rows shift before it arrives.
                    val item = items[position]
                    // The server toggles the favourite; every row here is one, so this removes it.
                    NetworkHelper.getServices()
                        .updateFav(NetworkHelper.SOP, Prefs.getString(Constants.USERID, ""), item.TB_ID)
                        .enqueue(object : Callback<PageResponse> {
                            // Retrofit calls this for every HTTP status, error codes included, so
                            // removed fires even when the server rejects the change. It runs on
                            // the main thread.
                            override fun onResponse(call: Call<PageResponse>, response: Response<PageResponse>) {
                                removed(item)
                            }

                            // On a network failure removed is not called, so the row stays in the
                            // list.
                            override fun onFailure(call: Call<PageResponse>, t: Throwable) {
                            }
                        })
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Viewholder {
        return Viewholder(LayoutInflater.from(parent.context).inflate(R.layout.itemview, parent, false), listener)
    }
    override fun onBindViewHolder(holder: Viewholder, position: Int) {
        holder.name.text = items[position].TB_NAME
        holder.price.text = items[position].TB_PRICE
        holder.date.text = items[position].TB_DATE
        // Visibility is set on every bind, which keeps the heart consistent with isHome for each
        // row.
        holder.fav.visibility = if (isHome) View.GONE else View.VISIBLE
        // Glide shows ic_image while loading, and keeps it when TB_IMG is null or the load fails.
        Glide.with(context).load(items[position].TB_IMG).placeholder(R.drawable.ic_image).into(holder.image)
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
