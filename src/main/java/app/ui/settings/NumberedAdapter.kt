/*
 * Shows SubtitleFontType entries as radio-style rows. Each label is the item name plus its 1-based
 * position, and the background marks the selected entry. Items arrive through ListAdapter's
 * submitList and are diffed with COMMENT_COMPARATOR. A click reports its position to listener,
 * which attachListener must set before the first bind, because onBindViewHolder reads that
 * lateinit field.
 */
package app.ui.settings

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.RadioButtonListItemBinding
import app.model2.SubtitleFontType
import app.util.toPersianDigits
import ir.fensadex.R

class NumberedAdapter : ListAdapter<SubtitleFontType, NumberedAdapter.NumberedHolder>(COMMENT_COMPARATOR) {

    lateinit var listener: NumberedListener
    lateinit var context: Context

    override fun onBindViewHolder(holder: NumberedHolder, position: Int) {
        val currentItem = getItem(position)
        // Marks every bound holder as not recyclable, so RecyclerView does not reuse its view for
        // other positions.
        holder.setIsRecyclable(false)
        if (currentItem != null) {
            holder.bind(currentItem, listener, position, context)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NumberedHolder {
        val binding =  RadioButtonListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // This sets the lateinit context before any bind reads it, and each new holder overwrites
        // it with its parent's context.
        context = parent.context
        return NumberedHolder(binding)
    }

    class NumberedHolder(private val binding: RadioButtonListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SubtitleFontType, listener: NumberedListener, position: Int, context: Context) {

            binding.root.setOnClickListener {
                // The position is read when the click happens, not when the row is bound, so the
                // listener gets the row's current index, or NO_POSITION (-1) if the holder is no
                // longer bound.
                listener.onItemClick(this.bindingAdapterPosition)
            }

            // Example: an item named "Font" at layoutPosition 2 becomes "Font 3", and then
            // toPersianDigits is applied to the whole string.
            binding.labelText.text = (item.name + " " + (layoutPosition + 1)).toPersianDigits()
            // Each bind sets one of the two backgrounds, so a row never keeps the selection look
            // left from an earlier item.
            if (item.selected) {
                binding.labelText.background = ContextCompat.getDrawable(
                    binding.labelText.context,
                    R.drawable.item_selector_button_setting
                )
            } else {
                binding.labelText.background = ContextCompat.getDrawable(
                    binding.labelText.context,
                    R.drawable.item_selector_button_unselect
                )
            }

        }
    }

    interface NumberedListener {
        fun onItemClick(p: Int)
    }

    fun attachListener(mListener: NumberedListener) {
        this.listener = mListener
    }

    companion object {
        private val COMMENT_COMPARATOR = object : DiffUtil.ItemCallback<SubtitleFontType>() {
            // Both checks use the item's equals. A changed item therefore counts as a different
            // item, and the list removes and inserts it instead of updating it.
            override fun areItemsTheSame(oldItem: SubtitleFontType, newItem: SubtitleFontType): Boolean {
                return oldItem == newItem
            }
            override fun areContentsTheSame(oldItem: SubtitleFontType, newItem: SubtitleFontType): Boolean {
                return oldItem == newItem
            }
        }
    }
}
