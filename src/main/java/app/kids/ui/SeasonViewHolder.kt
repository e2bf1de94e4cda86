/*
 * Draws one season row: the background reflects the season's selected flag, the title is a
 * numbered string built from the row position, and a tap passes that position to the optional
 * callback.
 */
package app.kids.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.TxtTitleBinding
import app.model2.Season
import app.util.toPersianDigits
import ir.fensadex.R

class  SeasonViewHolder(itemView: View, onClick: ((Int) -> Unit)?) : RecyclerView.ViewHolder(itemView) {
    private val binding:  TxtTitleBinding = TxtTitleBinding.bind(itemView)
    private val onClick: ((Int) -> Unit)?

    init {
        this.onClick = onClick
    }

    fun bind(season: Season) {


        // Both branches set a background, so a recycled row never keeps the previous season's
        // selection style.
        if (season.selected) {

            binding.root.setBackgroundResource(R.drawable.item_selector_kids)        } else {

            binding.root.setBackgroundResource(R.drawable.item_selector_button_unselect_season_kids)
        }

        // The click reports layoutPosition, not a season object.
        binding.root.setOnClickListener({ v: View? ->
            if (onClick != null) onClick?.invoke(layoutPosition)
        })
        // The season_order string receives layoutPosition plus one in Persian digits.
        binding.titleText.text = binding.titleText.context.getString(
            R.string.season_order,
            (layoutPosition + 1).toString().toPersianDigits()
        )
    }
}
