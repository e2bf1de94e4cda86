/*
 * Holds one genre cell. The click listener set in init forwards the adapter position and the title
 * TextView to GenreClickListener.onGenreClick, which does nothing unless it is overridden.
 */
package app.browse.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ir.fensadex.R

class GenreViewHolder(itemView: View, private val onItemClickListener: GenreClickListener) : RecyclerView.ViewHolder(itemView), View.OnClickListener {


    val title: TextView = itemView.findViewById(R.id.txt_item_genre)

    interface GenreClickListener {
        fun onGenreClick(position: Int, title: TextView) {}
    }

    init {
        itemView.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        onItemClickListener.onGenreClick(adapterPosition, title)
    }

}
