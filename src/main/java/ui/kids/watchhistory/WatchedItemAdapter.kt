/*
 * Shows a mutable list of Item, owned by the caller, as grid cells inflated from
 * watched_item_kids. Each holder is handed the key listener and the click callback.
 */
package ui.kids.watchhistory

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model2.Item
import ir.fensadex.R

class WatchedItemAdapter(
    private val listAll: MutableList<Item>,
    private val context: Context,
    private val onKeyListener: WatchedItemViewHolder.ItemKeyListener,
    private val onClick: ((Item) -> Unit)?
) : RecyclerView.Adapter<WatchedItemViewHolder>() {

    /**
     * Appends to the caller's list without notifying, so the caller must report the inserted range
     * afterwards.
     */
    fun addItems(newList: List<Item>) {
        listAll.addAll(newList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WatchedItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.watched_item_kids, parent, false)
        return WatchedItemViewHolder(view, onKeyListener,onClick)
    }

    /**
     * Position 0 requests focus each time it is bound, so the first cell takes focus when the list
     * appears and again whenever that row is rebound.
     */
    override fun onBindViewHolder(holder: WatchedItemViewHolder, position: Int) {
        val item = listAll[position]
        holder.bind(item)
        if (position==0)
            holder.itemView.requestFocus()
    }

    override fun getItemCount(): Int = listAll.size

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
