/*
 * Shows Area names in a RecyclerView and narrows them by a search string. allItems keeps the full
 * list and items holds what is on screen. getFilter builds subsets of allItems, and publishResults
 * swaps them into items and redraws. Tapping a title sends that row's Area, taken from the shown
 * list, to the listener.
 */
package talrebex.blockkw.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import talrebex.blockkw.Models.Area
import talrebex.blockkw.R

import java.util.ArrayList
import java.util.Locale

class AreaAdapter(private val context: Context, private var allItems: List<Area>,
                                   val listener: (Area) -> Unit) : RecyclerView.Adapter<AreaAdapter.Viewholder>(),
    Filterable {
    /**
     * The list on screen; the filter swaps it for a subset of allItems, which stays the full
     * source.
     */
    var items=allItems
    /**
     * Position of the last tapped row in the shown list, or -1 before any tap.
     */
    var selected=-1
    inner class Viewholder(itemView: View, listener: (Area) -> Unit) : RecyclerView.ViewHolder(itemView){
        var title: TextView = itemView.findViewById(R.id.title)
        init {
            title.setOnClickListener {
                // Read when the click happens, so after filtering it indexes the filtered items
                // rather than allItems.
                val position: Int = adapterPosition
                selected=position
                if (position != RecyclerView.NO_POSITION) {
                    listener(items[position])
                }
            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Viewholder {
        return Viewholder(LayoutInflater.from(parent.context).inflate(R.layout.areaview, parent, false),listener)
    }
    override fun onBindViewHolder(holder: Viewholder, position: Int) {
        holder.title.text = items[position].name
    }
    override fun getItemCount(): Int {
        return items.size
    }


    /**
     * Replaces only the shown list; allItems, which the filter reads, stays as given to the
     * constructor.
     */
    public fun update(newdata: List<Area>){
        items= newdata
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position gets its own view type, so a holder is only reused for the row at the same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
    override fun getFilter(): Filter {
        return object : Filter() {

            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // Kotlin's nullable toString turns a null constraint into the text "null", so only
                // an empty string brings back the full list.
                val charSearch = constraint.toString()
                val filtered = if (charSearch.isEmpty()) {
                    allItems
                } else {
                    val resultList = ArrayList<Area>()
                    for (row in allItems) {
                        // Both sides are lowercased with Locale.ROOT, so case is ignored the same
                        // way under any device locale; the search "ab" keeps a name such as
                        // "XAbY".
                        if (row.name.toLowerCase(Locale.ROOT).contains(
                                charSearch.toLowerCase(
                                    Locale.ROOT
                                )
                            )
                        ) {
                            resultList.add(row)
                        }
                    }
                    resultList
                }
                val filterResults = FilterResults()
                // Only publishResults, on the UI thread, swaps the shown list.
                filterResults.values = filtered
                return filterResults
            }
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // allItems is left unchanged, so a later, broader search still finds every row.
                items = results?.values as ArrayList<Area>
                notifyDataSetChanged()
            }
        }
    }


}
