/*
 * Adapter for the vertical list of sections. Each `SecondData` is bound to a `SectionViewHolder`,
 * whose title gets the category's `nameFa` and whose shared `items` list, which backs that
 * holder's horizontal `MovieAdapter`, is refilled with the section's items. The three listeners
 * are passed unchanged to every holder.
 */
package ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model2.SecondData
import ir.fensadex.R
import ui.home.MovieViewHolder.ItemClickListener
import ui.home.MovieViewHolder.ItemFocusListener
import ui.home.MovieViewHolder.ItemKeyListener

class MainListAdapter(
    private val list: List<SecondData>,
    private val context: Context,
    private val onItemClickListener: ItemClickListener,
    private val onKeyListener: ItemKeyListener,
    private val onFocusChangeListener: ItemFocusListener
) : RecyclerView.Adapter<SectionViewHolder>() {

    /**
     * Set on the very first bind, whatever its position, so focus is requested at most once in
     * this adapter's life.
     */
    private var initialFocusDone = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.main_list_item, parent, false)
        return SectionViewHolder(view, context, onItemClickListener, onKeyListener, onFocusChangeListener)
    }

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        val item = list[position]

        // Clearing before `addAll` stops a rebound holder from showing the previous section's
        // items. Null `items` leaves the row empty.
        holder.items.clear()
        holder.titleView?.text = item.category?.nameFa
        item.items?.let { holder.items.addAll(it) }
        // This holder is kept out of the recycle pool, so each section keeps its own holder and
        // inner adapter.
        holder.setIsRecyclable(false)

        if (!initialFocusDone) {
            initialFocusDone = true
            // If the first bind is not position 0, no initial focus is requested at all.
            if (position == 0) holder.recyclerView.requestFocus()
        }
    }

    override fun getItemCount(): Int = list.size
    /**
     * Ids equal positions.
     */
    override fun getItemId(position: Int): Long = position.toLong()
}
