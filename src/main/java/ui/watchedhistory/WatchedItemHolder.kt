/*
 * Holds one grid cell's poster, title and progress views and acts as its click, key and focus
 * listener. Each event is forwarded with the adapter position to the given callbacks, and focus
 * changes also run the cell's in and out animations.
 */
package ui.watchedhistory

import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.AppUtils
import ir.fensadex.R

class WatchedItemHolder(
    itemView: View,
    private var onItemClickListener: ItemClickListener,
    private var onKeyListener: ItemKeyListener
) : RecyclerView.ViewHolder(itemView), View.OnClickListener, View.OnKeyListener,
    View.OnFocusChangeListener {

    var imageView: ImageView = itemView.findViewById(R.id.img_poster)
        private set
    var textView: TextView = itemView.findViewById(R.id.txt_movie_name)
        private set
    var progressBar: ProgressBar = itemView.findViewById(R.id.progres_watched)
        private set

    init {

        itemView.setOnClickListener(this)
        itemView.setOnKeyListener(this)
        itemView.onFocusChangeListener = this
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {

        if (hasFocus) {
            // Focus gain is passed on as a key call with code 0 and no KeyEvent, so implementers
            // must accept a null event.
            onKey(v, 0, null)
            AppUtils.animateIn(itemView)
        } else {
            AppUtils.animateOut(itemView)
        }
    }

    override fun onClick(v: View?) {

        // adapterPosition is -1 when the holder has no current position, so receivers must
        // range-check it.
        onItemClickListener.onItemClick(adapterPosition)
    }

    override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
        onKeyListener.onItemKey(view, keyCode, event, adapterPosition, itemView)
        // Never consumes the key, which leaves focus movement to the framework.
        return false
    }

    interface ItemClickListener {
        fun onItemClick(position: Int)
    }

    interface ItemKeyListener {
        /**
         * The empty default body lets implementers skip the override. The fragment still calls it
         * through super.
         */
        fun onItemKey(view: View?, keyCode: Int, event: KeyEvent?, position: Int, itemView: View) {

        }
    }
}
