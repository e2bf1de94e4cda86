/*
 * Holds the views of one category tile and forwards its clicks, key presses and focus changes to
 * the listeners the adapter passes in.
 */
package category

import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.util.AppUtils
import ir.fensadex.R

class CategoryViewHolder(
    itemView: View,
    private var onItemClickListener: ItemClickListener,
    private var onKeyListener: ItemKeyListener
) : RecyclerView.ViewHolder(itemView),View.OnClickListener,
    View.OnKeyListener,
    View.OnFocusChangeListener
{

    val tvTitle: TextView = itemView.findViewById(R.id.txt_movie_name)
    val imageView: ImageView = itemView.findViewById(R.id.img_poster)
    val tvBadge: TextView = itemView.findViewById(R.id.tvBadge)
    val tvYear: TextView = itemView.findViewById(R.id.tvYear)
    val ivSeries: ImageView = itemView.findViewById(R.id.ivSeries)
    val ivDubbing: ImageView = itemView.findViewById(R.id.ivDubbing)
    private val mainContainer: ConstraintLayout = itemView.findViewById(R.id.mainCly)
    init {
        itemView.setOnClickListener(this)
        itemView.setOnKeyListener(this)
        itemView.setOnFocusChangeListener(this)

    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            // Reports focus as a key call with code 0 and no event, which hands the itemView to
            // the key listener; CategoryLoadMoreFragment uses this to install its paging key
            // listener.
            onKey(v, 0, null)
            AppUtils.animateFocused(itemView)
        } else {AppUtils.animateNotFocused(itemView, mainContainer)}
    }
    override fun onClick(view: View?) {
        // bindingAdapterPosition is RecyclerView.NO_POSITION when the holder is not bound.
        onItemClickListener.onItemClick(bindingAdapterPosition)
    }

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        val position = bindingAdapterPosition
        onKeyListener.onItemKey(v, keyCode, event, position,itemView)
        // Returns false, so the press is never consumed here.
        return false
    }

    interface ItemClickListener{
        fun onItemClick(position: Int)
    }

    interface ItemKeyListener{
        /**
         * The empty default body lets implementers leave this method out.
         */
        fun onItemKey(view: View?, keyCode: Int, event: KeyEvent?, position: Int,itemView: View){

        }
    }
}
