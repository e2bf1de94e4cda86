/*
 * Shows genre names from a list of FacetRecord as text items, colouring each one by its selected
 * flag. Each item's view carries its record as a tag, and every holder shares the one click
 * listener passed in.
 */
package app.browse.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ir.fensadex.R
import app.model2.FacetRecord

class GenreChipAdapter(
    private val list: List<FacetRecord>,
    private var onItemClickListener: GenreTitleViewHolder.GenreTitleClickListener
) : RecyclerView.Adapter<GenreTitleViewHolder>() {

    override fun onBindViewHolder(holder: GenreTitleViewHolder, position: Int) {
        holder.title.text = list[position].name
        // The tag holds the whole record, not just its name.
        holder.itemView.tag = list[position]

        // The !! throws if selected is null. Selected items are red (#F90000) and all others grey
        // (#707070).
        if (list[position].selected!!) {
            holder.title.setTextColor(Color.parseColor("#F90000"))
        } else {
            holder.title.setTextColor(Color.parseColor("#707070"))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenreTitleViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.genre_list_item, parent, false)
        return GenreTitleViewHolder(itemView, onItemClickListener)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The id equals the position, so an id follows the slot and not the record in it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
