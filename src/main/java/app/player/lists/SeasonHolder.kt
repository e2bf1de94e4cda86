/*
 * Turns clicks and focus on a season row into callbacks. A click passes the adapter position and
 * the season list to OnSeasonClickListener. Gaining focus passes the row's layout position to the
 * optional focus callback.
 */
package app.player.lists

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model2.Seasons
import ir.fensadex.R

class SeasonHolder(
    itemView: View,
    private var onItemClickListener: OnSeasonClickListener,
    private var list: List<Seasons>,
    private var focusListener: ((Int) -> Unit)?
) : RecyclerView.ViewHolder(itemView), View.OnClickListener, View.OnFocusChangeListener {
    var radioButton: TextView = itemView.findViewById(R.id.rb_season)

    init {
        itemView.setOnFocusChangeListener(this)
        itemView.setOnClickListener(this)
    }

    interface OnSeasonClickListener {
        fun onSeasonClick(position: Int, list: List<Seasons>)
    }

    override fun onClick(v: View?) {
        onItemClickListener.onSeasonClick(bindingAdapterPosition, list)
    }

    /**
     * Losing focus reports nothing, and a null focusListener skips the call. layoutPosition is the
     * on-screen position, which can differ from the adapter position while updates are pending.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            focusListener?.invoke(layoutPosition)
        }
    }
}
