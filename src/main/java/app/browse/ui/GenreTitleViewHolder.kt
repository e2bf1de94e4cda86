/*
 * Holds one genre heading cell. A click forwards its adapter position and title TextView to
 * GenreTitleClickListener, whose method has an empty default body, so implementers may leave it
 * out.
 */
package app.browse.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ir.fensadex.R

class GenreTitleViewHolder(itemView: View, private var onItemClickListener: GenreTitleClickListener) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    val title: TextView = itemView.findViewById(R.id.txt_item_genre)

    override fun onClick(v: View?) {
        onItemClickListener.onGenreTitleClick(adapterPosition, title)
    }

    interface GenreTitleClickListener {
        fun onGenreTitleClick(position: Int, title: TextView) {}
    }

    init {
        itemView.setOnClickListener(this)
    }

}
