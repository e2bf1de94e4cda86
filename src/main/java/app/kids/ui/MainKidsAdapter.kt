/*
 * Feeds a list of Item to ItemViewHolder cards inflated from item_main_kids, passing the same
 * click listener to every holder.
 */
package app.kids.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model2.Item
import ir.fensadex.R

/**
 * The list is used as given and is not copied, so a caller that changes it must notify the adapter
 * itself.
 */
class MainKidsAdapter(private val context: Context, private val list: MutableList<Item>,  private var onItemClickListener: ((Item) -> Unit)?) : RecyclerView.Adapter<ItemViewHolder?>() {

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view: View =  LayoutInflater.from(parent.context).inflate(R.layout.item_main_kids, parent, false)
        return ItemViewHolder(view,onItemClickListener)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Item ids are just positions, so an id stays with the slot and not with the item.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
