/*
 * Supplies a RecyclerView with rows inflated from item_main_kids, one for each entry of the
 * caller's mutable listAll, and binds each row through KidsViewHolder. Every holder it creates
 * receives the same onKeyListener and onClick, so row clicks and key presses go back to the
 * caller. addItems appends to the same list that getItemCount and onBindViewHolder read.
 */
package app.ui.kids

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model2.Item
import ir.fensadex.R

class KidsAdapter(
    private val listAll: MutableList<Item>,
    private val context: Context,
    private var onKeyListener:KidsViewHolder.ItemKeyListener,
    private val onClick: ((Item) -> Unit)?
) :
    RecyclerView.Adapter<KidsViewHolder>() {

    fun addItems(list: List<Item>) {
        listAll.addAll(list)
    }
    override fun onBindViewHolder(holder: KidsViewHolder, position: Int) {
        val item = listAll[position]
        holder.bind(item);
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KidsViewHolder {
        val rootView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_main_kids, parent, false)
        return KidsViewHolder(rootView, onKeyListener, onClick)
    }

    override fun getItemCount(): Int {
        return listAll.size
    }

    /**
     * The id is the row position, so an item's id follows where it sits in the list and not the
     * item itself.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
