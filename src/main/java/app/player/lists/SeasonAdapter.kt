/*
 * Lists the seasons of a series as numbered buttons, colouring the selected season red and the
 * others white. Each SeasonHolder gets the same season list, click listener and optional focus
 * callback, so clicks and focus report positions back to the caller.
 */
package app.player.lists

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.model2.Seasons
import app.util.toPersianDigits
import ir.fensadex.R

class SeasonAdapter(
    private var list: List<Seasons>,
    private var onItemClickListener: SeasonHolder.OnSeasonClickListener,
    private var focusListener: ((Int) -> Unit)?
) : RecyclerView.Adapter<SeasonHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeasonHolder {
        return SeasonHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.season_player_item, parent, false),
            onItemClickListener, list, focusListener
        )
    }

    /**
     * The label is built from the position, so position 2 reads as season 3 in Persian digits. The
     * season object only decides the text colour.
     */
    override fun onBindViewHolder(holder: SeasonHolder, position: Int) {

        " فصل ${position + 1}".toPersianDigits().also { title: String ->
            holder.radioButton.text = title
        }
        val ctx = holder.radioButton.context
        if (list[position].selected) {
            holder.radioButton.setTextColor(ContextCompat.getColor(ctx, R.color.red_default))
        } else {
            holder.radioButton.setTextColor(ContextCompat.getColor(ctx, R.color.white))
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Item ids equal positions. They are used only if stable ids are turned on.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
