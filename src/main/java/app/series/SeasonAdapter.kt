/*
 * Shows a list of seasons as buttons. Text and click wiring are delegated to SeasonViewHolder, and
 * the background is chosen from each season's selected flag.
 */
package app.series

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model2.Season
import ir.fensadex.R

class SeasonAdapter(
    private var list: List<Season>,
    private var onItemClickListener: SeasonViewHolder.OnSeasonClickListener
) : RecyclerView.Adapter<SeasonViewHolder>() {

    private var size = 0

    override fun onBindViewHolder(holder: SeasonViewHolder, position: Int) {
        holder.bind(list[position])
        // Both branches set a background, so a reused view never keeps the previous season's
        // selected look.
        if (list[position].selected) {
            holder.itemView.setBackgroundResource(R.drawable.item_selector_button_select)
        } else {
            holder.itemView.setBackgroundResource(R.drawable.item_selector_button_unselect_season)
        }
    }

    //<editor-fold desc="Adapter Stuff">
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeasonViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.season_list_item, parent, false)
        return SeasonViewHolder(view, onItemClickListener)
    }

    /**
     * The count follows list directly. An empty list shows no buttons.
     */
    override fun getItemCount(): Int {
        return list.size
    }

    //</editor-fold>
}
