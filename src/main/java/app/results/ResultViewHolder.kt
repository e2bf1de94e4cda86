/*
 * Holds one result row's views, looked up once when the holder is created. The holder registers
 * itself as the row root's click, key and focus listener. Focus changes run the focus animations
 * from AppUtils. Clicks and key presses go to the listeners supplied by the adapter, together with
 * the row's current adapter position.
 */
package app.results

import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ir.fensadex.R
import app.util.AppUtils

class ResultViewHolder(
    itemView: View,
    private val onItemClickListener: ItemClickListener,
    private val onKeyListener: ItemKeyListener
) : RecyclerView.ViewHolder(itemView), View.OnClickListener, View.OnKeyListener,
    View.OnFocusChangeListener {
    private val tvTitle: TextView = itemView.findViewById(R.id.txt_movie_name)
    private val imageView: ImageView = itemView.findViewById(R.id.img_poster)
    private val ivSeries: ImageView = itemView.findViewById(R.id.ivSeries)
    private val ivDubbing: ImageView = itemView.findViewById(R.id.ivDubbing)
    private val clMain: ConstraintLayout = itemView.findViewById(R.id.mainCly)


    init {
        itemView.setOnClickListener(this)
        itemView.setOnKeyListener(this)
        itemView.setOnFocusChangeListener(this)

    }

    /**
     * Gaining focus animates only the row. Losing focus also passes the inner layout, so both get
     * the unfocused animation.
     */
    override fun onFocusChange(view: View?, isFocused: Boolean) {
        if (isFocused) {
            AppUtils.animateFocused(itemView)
        } else {
            AppUtils.animateNotFocused(itemView, clMain)
        }
    }

    fun getImageView(): ImageView {
        return imageView
    }

    fun getIvDubbing(): ImageView {
        return ivDubbing
    }

    fun getIvSeries(): ImageView {
        return ivSeries
    }

    /**
     * adapterPosition can be RecyclerView.NO_POSITION (-1) while the row is being removed or
     * rebound, so the listener should check the position before using it as a list index.
     */
    override fun onClick(view: View?) {
        this@ResultViewHolder.onItemClickListener.onItemClick(adapterPosition)
    }

    fun getTvTitle(): TextView {
        return tvTitle
    }

    interface ItemClickListener {
        fun onItemClick(position: Int)

    }


    interface ItemKeyListener {
        /**
         * Has an empty default body, so implementers only need to override it when they want key
         * events.
         */
        fun onItemKey(view: View?, keyCode: Int, event: KeyEvent?, position: Int, itemView: View) {

        }

    }

    /**
     * Always returns false, so the key event is never consumed here and normal focus movement and
     * click handling still run, whatever the listener does.
     */
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        val position = adapterPosition
        onKeyListener.onItemKey(v, keyCode, event, position, itemView)
        return false

    }

}
