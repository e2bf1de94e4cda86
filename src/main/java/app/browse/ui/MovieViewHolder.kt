/*
 * Holds one movie result cell and routes three kinds of input from its item view. Clicks go to
 * MovieClickListener with the position and the whole result list. Key presses go to
 * MovieKeyListener with the position and the item view. Focus changes run the focused or unfocused
 * animation from AppUtils. The list is the one the adapter hands in, so the listener can look up
 * the clicked entry by its position.
 */
package app.browse.ui

import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.model2.SearchResults
import app.util.AppUtils
import ir.fensadex.R

class MovieViewHolder(itemView: View, private var onItemClickListener: MovieViewHolder.MovieClickListener, private var onKeyListener: MovieViewHolder.MovieKeyListener, private val list: List<SearchResults>) : RecyclerView.ViewHolder(itemView), View.OnClickListener, View.OnKeyListener, View.OnFocusChangeListener {

    val imageView: ImageView = itemView.findViewById(R.id.img_poster)
    val titleView: TextView = itemView.findViewById(R.id.txt_movie_name)
    val seriesIcon: ImageView = itemView.findViewById(R.id.ivSeries)
    val dubbingIcon: ImageView = itemView.findViewById(R.id.ivDubbing)
    private val maincl: ConstraintLayout = itemView.findViewById(R.id.mainCly)


    override fun onClick(v: View?) {
        onItemClickListener.onMovieClick(adapterPosition, list)
    }

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // Returning false leaves the event unconsumed, so the platform still handles it, for
        // example D-pad focus moves, after the listener has seen it.
        onKeyListener.onKeyInput(v, keyCode, event, adapterPosition, itemView)
        return false
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus)
            AppUtils.animateFocused(itemView)
        else
            AppUtils.animateNotFocused(itemView, maincl)
    }

    interface MovieClickListener {
        fun onMovieClick(position: Int, items: List<SearchResults>)
    }

    interface MovieKeyListener {
        fun onKeyInput(extension: View?, keyCode: Int, event: KeyEvent?, position: Int, itemView: View) {}
    }

    init {
        itemView.run {
            setOnClickListener(this@MovieViewHolder)
            setOnKeyListener(this@MovieViewHolder)
            onFocusChangeListener = this@MovieViewHolder
        }
    }
    

}
