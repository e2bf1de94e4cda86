/*
 * Shows title strings as clickable rows and keeps one row highlighted by index. setItems replaces
 * the whole list and rebinds every row. setSelectedPosition moves the highlight. A click only
 * passes the row's adapter position to onClick; the highlight changes only when
 * setSelectedPosition is called.
 */
package app.tv.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.TitleBinding
import ir.fensadex.R

class CategoryAdapter(
    private val onClick: (Int) -> Unit
) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {
    private val titles = arrayListOf<String>()
    /**
     * Starts at 0, so the first row is highlighted before any selection is made; setItems does not
     * reset it.
     */
    private var selectedPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.live_category_item, parent, false)
        return CategoryViewHolder(view, onClick)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val title = titles[position]
        title?.let { holder.bind(it) }
        // Both branches set the background because a recycled holder still carries the drawable of
        // the row it showed before.
        if (position == selectedPosition)
            holder.binding.root.setBackgroundResource(R.drawable.item_selector_button_select)
        else holder.binding.root.setBackgroundResource(R.drawable.item_selector_button_unselect_profile_darker_gray)
    }

    /**
     * The whole list is replaced without computing a diff, so every row is rebound.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<String>) {
        titles.clear()
        titles.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Both the old and the new position are passed to notifyItemChanged, so the row losing the highlight is
     * refreshed as well as the one gaining it.
     */
    fun setSelectedPosition(selectedPosition: Int) {
        val selected = this.selectedPosition
        this.selectedPosition = selectedPosition
        notifyItemChanged(selected)
        notifyItemChanged(this.selectedPosition)
    }

    override fun getItemCount(): Int = titles.size

    class CategoryViewHolder(
        parent: View,
        private val onClick: (Int) -> Unit
    ) : RecyclerView.ViewHolder(parent) {
        val binding: TitleBinding = TitleBinding.bind(parent)

        fun bind(title: String) {
            with(binding) {
                titleText.text = title
                root.setOnClickListener {
                    // Read at click time rather than captured at bind, so the index follows later
                    // moves; it is RecyclerView.NO_POSITION (-1) if the holder is no longer bound.
                    onClick(bindingAdapterPosition)
                }
            }
        }
    }

}
