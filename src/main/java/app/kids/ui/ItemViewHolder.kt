/*
 * Binds one Item to a kids card: the poster, the title, the series and dubbing badges, and a click
 * that hands the item to the optional listener. The holder registers itself as the focus listener,
 * so the card animates between its focused and unfocused states.
 */
package app.kids.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemMainKidsBinding
import app.model2.Item
import app.util.AppUtils

class ItemViewHolder(itemView: View, private var onItemClickListener: ((Item) -> Unit)?) : RecyclerView.ViewHolder(itemView), View.OnFocusChangeListener {

    private val binding: ItemMainKidsBinding

    init {
        binding = ItemMainKidsBinding.bind(itemView)
        itemView.setOnFocusChangeListener(this)

    }

    fun bind(item: Item) {
        // Clearing the drawable when there is no poster keeps a recycled card from showing the
        // previous item's image.
        if (item.posterPath != null)
            AppUtils.loadImageAllRounded(item.posterPath, binding.imgPoster)
        else binding.imgPoster.setImageDrawable(null)

        binding.txtMovieName.text = item.titleFa
            // A null isSeries hides the series badge, the same as false.
            if (item.isSeries == true) {
                binding.ivSeries.visibility = View.VISIBLE
            } else {
                binding.ivSeries.visibility = View.GONE
            }

            // The dubbing badge shows when defaultVoice contains "1".
            if (item.defaultVoice?.contains("1") == true) {
                binding.ivDubbing.visibility = View.VISIBLE
            } else {
                binding.ivDubbing.visibility = View.GONE
            }

            // This check must come after the dubbing check, because it overrides it: items with
            // country IR never show the dubbing badge.
            if (item.country == "IR") {

                binding.ivDubbing.visibility = View.GONE
            }

        binding.root.setOnClickListener { v -> onItemClickListener?.invoke(item) }

    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            AppUtils.animateFocused(itemView)
        } else {
            AppUtils.animateNotFocused(itemView)
        }
    }
}
