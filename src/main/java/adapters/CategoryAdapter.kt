/*
 * Holds its own list of categories, replaced wholesale through updateItems, and binds each entry
 * to a card inflated from LivesAdapterBinding. Each card passes its clicks, key presses and focus
 * changes on, using the holder's position at the moment of the event.
 */
package adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.LivesAdapterBinding
import app.model2.CategoryResponseItems
import app.util.AppUtils

/**
 * The category grid of the categories screen: each card shows the category's image and Persian
 * name; a click reports the card's position to the click listener.
 */
class CategoryAdapter(
    private val onClickListener: ItemListeners.CategoryClickListener,
    private val onKeyListener: ItemListeners.KeyEventListener
) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {
    /**
     * The adapter's own list: updateItems copies the entries in, so later changes to the caller's
     * list do not show until the next update.
     */
    private val items = arrayListOf<CategoryResponseItems>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = LivesAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(newItems: List<CategoryResponseItems>) {
        items.clear()
        items.addAll(newItems)
        // Every card is redrawn because any entry may have changed.
        notifyDataSetChanged()
    }

    inner class CategoryViewHolder(private val binding: LivesAdapterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CategoryResponseItems) {
            binding.txtChannelName.text = item.persianTitle
            // A null poster clears the image, so a recycled card never keeps the previous
            // category's picture.
            item.poster?.let { AppUtils.loadImageWithLoadingAndError(it, binding.image) }
                ?: binding.image.setImageDrawable(null)
            // bindingAdapterPosition is read when the click happens, so it matches the current
            // list passed along; it is RecyclerView.NO_POSITION if the item is being removed.
            itemView.setOnClickListener { onClickListener.onCategorySelected(bindingAdapterPosition, items) }
            itemView.setOnKeyListener { v, keyCode, event ->
                onKeyListener.onItemKey(v, keyCode, event, bindingAdapterPosition)
            }
            itemView.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) AppUtils.animateIn(v) else AppUtils.animateOut(v)
            }
        }
    }
}
