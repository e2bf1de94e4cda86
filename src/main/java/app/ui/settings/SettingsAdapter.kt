/*
 * Shows SubtitleSize entries as radio-style rows, each labelled with its name, and the selected
 * size gets a distinct background. ListAdapter receives the list through submitList and diffs it
 * with COMMENT_COMPARATOR. Each click sends the row position to listener through onSizeClick.
 * attachListener must be called before the first bind, since onBindViewHolder reads that lateinit
 * field.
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
import app.model2.SubtitleSize
import ir.fensadex.R

class SettingsAdapter : ListAdapter<SubtitleSize, SettingsAdapter.SettingsHolder>(COMMENT_COMPARATOR) {

    lateinit var listener: SettingsListener
    lateinit var context: Context

    override fun onBindViewHolder(holder: SettingsHolder, position: Int) {
        val currentItem = getItem(position)
        // Marking each bound holder non-recyclable keeps RecyclerView from reusing its view for
        // other positions.
        holder.setIsRecyclable(false)
        if (currentItem != null) {
            holder.bind(currentItem, listener, position, context)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsHolder {
        val binding =  RadioButtonListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Here the lateinit context is set before any bind reads it, and each new holder
        // overwrites it with the parent's context.
        context = parent.context
        return SettingsHolder(binding)
    }

    class SettingsHolder(private val binding: RadioButtonListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SubtitleSize, listener: SettingsListener, position: Int, context: Context) {

            binding.root.setOnClickListener {
                // The position is taken at click time, so the listener sees the row's current
                // index, or NO_POSITION (-1) when the holder is no longer bound.
                listener.onSizeClick(this.bindingAdapterPosition)
            }

            binding.labelText.text = item.name
            // selected picks the setting background and anything else picks the unselect
            // background, so each bind resets what an earlier item left.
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

    interface SettingsListener {
        fun onSizeClick(p: Int)
    }

    fun attachListener(mListener: SettingsListener) {
        this.listener = mListener
    }

    companion object {
        private val COMMENT_COMPARATOR = object : DiffUtil.ItemCallback<SubtitleSize>() {
            // Both callbacks compare with equals, so a size whose fields changed is removed and
            // reinserted instead of being updated in place.
            override fun areItemsTheSame(oldItem: SubtitleSize, newItem: SubtitleSize): Boolean {
                return oldItem == newItem
            }
            override fun areContentsTheSame(oldItem: SubtitleSize, newItem: SubtitleSize): Boolean {
                return oldItem == newItem
            }
        }
    }
}
