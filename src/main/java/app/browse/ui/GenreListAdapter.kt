/*
 * Lists genre records as text rows, shown red when the record is selected and grey when it is not.
 * Rows use the genre_list_item layout, each carries its record as a tag, and all rows share one
 * click listener.
 */
package app.browse.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ir.fensadex.R
import app.model2.FacetRecord

class GenreListAdapter(
    private val list: List<FacetRecord>,
    private var onItemClickListener: GenreViewHolder.GenreClickListener
) : RecyclerView.Adapter<GenreViewHolder>() {

    override fun onBindViewHolder(holder: GenreViewHolder, position: Int) {
        holder.title.text = list[position].name
        holder.itemView.tag = list[position]
        // Throws if selected is null. Because both branches set a colour, a recycled row never
        // keeps the previous row's colour.
        if (list[position].selected!!) {
            holder.title.setTextColor(Color.parseColor("#F90000"))
        } else {
            holder.title.setTextColor(Color.parseColor("#707070"))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenreViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.genre_list_item, parent, false)
        return GenreViewHolder(itemView, onItemClickListener)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Item ids are just positions, so they stay the same when the records at those positions
     * change.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
