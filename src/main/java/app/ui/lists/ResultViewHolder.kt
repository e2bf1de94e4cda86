/*
 * Holds one result row's views and makes the row its own click, focus and key listener. A focus
 * change runs the focused or unfocused animation, a click reports the adapter position, and key
 * events are passed on with the position and the row view. The getters let ResultListAdapter set
 * content without searching the layout.
 */
package app.ui.lists

import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.util.AppUtils
import ir.fensadex.R

class ResultViewHolder(
    itemView: View,
    private val onItemClickListener: OnItemClickListener,
    private val onItemKeyListener: OnItemKeyListener
) : RecyclerView.ViewHolder(itemView), View.OnClickListener, View.OnFocusChangeListener, View.OnKeyListener {

    private val titleView: TextView = itemView.findViewById(R.id.txt_movie_name)
    private val posterView: ImageView = itemView.findViewById(R.id.img_poster)
    private val seriesIcon: ImageView = itemView.findViewById(R.id.ivSeries)
    private val dubbingIcon: ImageView = itemView.findViewById(R.id.ivDubbing)
    private val mainLayout: ConstraintLayout = itemView.findViewById(R.id.mainCly)

    init {
        itemView.setOnClickListener(this)
        itemView.onFocusChangeListener = this
        itemView.setOnKeyListener(this)
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) AppUtils.animateFocused(itemView) else AppUtils.animateNotFocused(itemView, mainLayout)
    }

    override fun onClick(view: View?) {
        // adapterPosition can be NO_POSITION (-1), for example after notifyDataSetChanged and
        // before the next layout; the value is passed on unchecked.
        onItemClickListener.onItemClick(adapterPosition)
    }

    override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
        onItemKeyListener.onItemKey(view, keyCode, event, adapterPosition, itemView)
        // Returning false leaves the event unconsumed, so the view's default key handling, such as
        // focus movement, still runs after the listener.
        return false
    }

    interface OnItemClickListener { fun onItemClick(position: Int) }
    /**
     * onItemKey has an empty default body, so implementers may skip overriding it.
     */
    interface OnItemKeyListener { fun onItemKey(view: View?, keyCode: Int, event: KeyEvent?, position: Int, itemView: View) {} }

    fun getTitleView(): TextView = titleView
    fun getPosterView(): ImageView = posterView
    fun getSeriesIcon(): ImageView = seriesIcon
    fun getDubbingIcon(): ImageView = dubbingIcon
}
