/*
 * Binds one season button through the generated binding and reports clicks with the season id and
 * the holder's position.
 */
package app.series

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.TxtTitleBinding
import app.model2.Season
import app.util.toPersianDigits

class SeasonViewHolder(
    itemView: View,
    private var onItemClickListener: OnSeasonClickListener
) : RecyclerView.ViewHolder(itemView) {
    private val binding = TxtTitleBinding.bind(itemView)
    fun bind(season: Season) {
        binding.titleText.text = season.title?.let { it.toPersianDigits() }
        // The listener is set on every bind, so it captures the season currently shown. A null id
        // makes the click do nothing.
        binding.root.setOnClickListener {
            season.id?.toInt()?.let { id ->
                onItemClickListener.onSeasonClick(id, bindingAdapterPosition)
            }
        }
    }
    interface OnSeasonClickListener {
        fun onSeasonClick(seasonId: Int, position: Int)
    }
}
