/*
 * Holds one search result row and turns its clicks, key presses and focus changes into callbacks.
 * Views are looked up once at construction and exposed through getters for the adapter's bind
 * step. The holder itself registers as the item view's click, key and focus listener. Click and
 * key callbacks carry the current binding position, and clicks also pass the list shared with the
 * adapter so the receiver can index into it.
 */
package app.kids.search

import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.model2.SearchResults
import app.util.AppUtils
import ir.fensadex.R

class SearchResultViewHolder(
    itemView: View,
    private var onItemClickListener: OnItemClickListener,
    private var onKeyListener: OnItemKeyListener,
    private val list: List<SearchResults>
) : RecyclerView.ViewHolder(itemView),
    View.OnClickListener,
    View.OnKeyListener,
    View.OnFocusChangeListener {

    /**
     * Both callback interfaces have empty default bodies, so an implementation can override the
     * one it needs and leave the other as a no-op.
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int, list: List<SearchResults>) {}
    }

    interface OnItemKeyListener {
        fun onItemKey(view: View?, keyCode: Int, event: KeyEvent?, position: Int, itemView: View) {}
    }

    private var imageView: ImageView = itemView.findViewById(R.id.img_poster)
    private var textView: TextView = itemView.findViewById(R.id.txt_movie_name)

    private var ivSeries: ImageView = itemView.findViewById(R.id.ivSeries)
    private var ivDubbing: ImageView = itemView.findViewById(R.id.ivDubbing)
    private var maincl: ConstraintLayout = itemView.findViewById(R.id.mainCly)
    /**
     * Registering here rather than in bind sets the listeners once per holder. They read the
     * position only when an event fires.
     */
    init {
        itemView.setOnClickListener(this)
        itemView.setOnKeyListener(this)
        itemView.onFocusChangeListener = this
    }

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            AppUtils.animateFocused(itemView)
        } else {
            // Losing focus also passes maincl to the not-focused animation, while gaining focus
            // animates only the item view.
            AppUtils.animateNotFocused(itemView, maincl)
        }
    }

    //<editor-fold desc="Getter">
    fun getPosterView(): ImageView {
        return imageView
    }

     fun getDubbingIcon(): ImageView {
        return ivDubbing
    }

     fun getSeriesIcon(): ImageView {
        return ivSeries
    }
    fun getTitleView(): TextView {
        return textView
    }
    //</editor-fold>

    override fun onClick(v: View?) {
        // bindingAdapterPosition is passed on as is. While the holder has no bound position, it is
        // RecyclerView.NO_POSITION.
        onItemClickListener.onItemClick(bindingAdapterPosition, list)
    }
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        val position = bindingAdapterPosition
        onKeyListener.onItemKey(v, keyCode, event, position, itemView)
        // Returning false leaves the key event unconsumed, so the system's own handling, such as
        // focus movement, still runs after the callback.
        return false
    }

}
