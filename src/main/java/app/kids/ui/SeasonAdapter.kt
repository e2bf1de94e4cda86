/*
 * Shows seasons as selectable title rows. setSeasons replaces the adapter's own copy of the list
 * and redraws all rows, and each SeasonViewHolder reports a tapped row by its position through the
 * optional callback.
 */
package app.kids.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model2.Season
import ir.fensadex.R

class SeasonAdapter(private val onClick: ((Int) -> Unit)?) : RecyclerView.Adapter<SeasonViewHolder?>() {

    private val list: ArrayList<Season> = ArrayList()

    override fun onBindViewHolder(holder: SeasonViewHolder, position: Int) {
        holder.bind(list[position])

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeasonViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.kids_season_list_item, parent, false)
        return SeasonViewHolder(view, onClick)
    }

     /**
      * The seasons are copied into list, so edits to the passed list are not seen until setSeasons
      * is called again.
      */
     fun setSeasons(seasons: MutableList<Season>) {
        list.clear()
        list.addAll(seasons)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
