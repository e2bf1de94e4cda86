/*
 * Row holder for one section: a title and a horizontal RecyclerView whose `MovieAdapter` is built
 * once, in `init`, over this holder's own mutable `items` list. `MainListAdapter` refills that
 * same list instance on bind instead of making a new adapter. The listeners pass straight to the
 * child adapter. The holder declares `ItemClickListener` but keeps its default no-op.
 */
package ui.home

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model2.Item
import app.util.GridSpacingDecoration
import ir.fensadex.R
import ui.home.MovieViewHolder.ItemClickListener
import ui.home.MovieViewHolder.ItemFocusListener
import ui.home.MovieViewHolder.ItemKeyListener

class SectionViewHolder(
    itemView: View,
    private val context: Context,
    private val onItemClickListener: ItemClickListener,
    private val onKeyListener: ItemKeyListener,
    private val onFocusChangeListener: ItemFocusListener
) : RecyclerView.ViewHolder(itemView), ItemClickListener {

    lateinit var childAdapter: MovieAdapter

    /**
     * The child adapter holds this exact list instance, so it must be changed in place and never
     * reassigned.
     */
    val items: MutableList<Item> = mutableListOf()

    val titleView: TextView? = itemView.findViewById(R.id.txt_title_main_item)
    val recyclerView: RecyclerView = itemView.findViewById(R.id.recycler_main_sub_item)

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so `items` and
     * `recyclerView` above are already set when `setupRecycler` runs.
     */
    init {
        setupRecycler()
    }

    private fun setupRecycler() {
        val manager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.setLayoutManager(manager)

        childAdapter = MovieAdapter(
            context = context,
            list = items,
            onItemClickListener = onItemClickListener,
            onKeyListener = onKeyListener,
            onFocusChangeListener = onFocusChangeListener
        )

        recyclerView.setHasFixedSize(true)
        recyclerView.isNestedScrollingEnabled = false
        // The decoration is added once here. Adding it on every bind would stack the spacing.
        recyclerView.addItemDecoration(GridSpacingDecoration(15, 0))

        // Stable ids must be set before the adapter is attached, since RecyclerView rejects the
        // change once the adapter has observers.
        if (!childAdapter.hasStableIds()) {
            childAdapter.setHasStableIds(true)
        }

        recyclerView.adapter = childAdapter
        recyclerView.scrollToPosition(0)
    }
}
