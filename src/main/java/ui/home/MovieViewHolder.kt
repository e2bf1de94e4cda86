/*
 * Holds one card's views and forwards its click, key and focus events to three listener
 * interfaces. Each event carries the shared item list and the holder's `bindingAdapterPosition`.
 * Gaining focus also sends a made-up key event and runs a focus animation, while losing focus runs
 * the reverse animation. The interfaces have empty default bodies, so callers override only what
 * they use.
 */
package ui.home

import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.model2.Item
import app.util.AppUtils
import ir.fensadex.R

class MovieViewHolder(
    itemView: View,
    private val onItemClickListener: ItemClickListener,
    private val onKeyListener: ItemKeyListener,
    private val list: List<Item>,
    private val onFocusChangeListener: ItemFocusListener,
) : RecyclerView.ViewHolder(itemView),
    View.OnClickListener,
    View.OnFocusChangeListener,
    View.OnKeyListener {
    /**
     * These lookups run once at construction. Every id must exist in the inflated card layout,
     * since a null result assigned to these non-null properties throws.
     */
    val titleView: TextView = itemView.findViewById(R.id.txt_movie_name)
    val posterImage: ImageView = itemView.findViewById(R.id.img_poster)
    val badgeView: TextView = itemView.findViewById(R.id.tvBadge)
    val yearView: TextView = itemView.findViewById(R.id.tvYear)
    val seriesIcon: ImageView = itemView.findViewById(R.id.ivSeries)
    val dubbingIcon: ImageView = itemView.findViewById(R.id.ivDubbing)
    private val mainLayout: ConstraintLayout =
        itemView.findViewById(R.id.mainCly)
    val moreIcon: ImageView = itemView.findViewById(R.id.ic_more)
    val shadowView: View =
        itemView.findViewById(R.id.view_shadow)

    init {
        itemView.setOnClickListener(this)
        itemView.setOnKeyListener(this)
        itemView.setOnFocusChangeListener(this)
    }

    // ------------------------
    // Focus
    // ------------------------
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            // This made-up key call passes keyCode 0 and a null event, so `onItemKey`
            // implementations must accept a null event. Its return value is ignored here.
            onKey(view, 0, null)
            AppUtils.animateFocused(
                itemView
            )
        } else {
            AppUtils.animateNotFocused(
                itemView, mainLayout
            )

        }
        // Runs after the animation on both gain and loss of focus, so listeners see each change.
        onFocusChangeListener.onFocusChanged(
            view,
            hasFocus,
            list,
            bindingAdapterPosition
        )

    }

    // ------------------------
    // Key
    // ------------------------
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        onKeyListener.onItemKey(
            v,
            keyCode,
            event,
            bindingAdapterPosition,
            itemView,
            list,
            titleView
        )
        // Returning false leaves the event unhandled, so default key handling such as D-pad focus
        // movement still runs after the listener.
        return false
    }

    // ------------------------
    // Click
    // ------------------------
    override fun onClick(v: View?) {
        // The click reports only the position and the list, and the listener picks the item
        // itself.
        onItemClickListener.onItemClick(bindingAdapterPosition, list)
    }

    interface ItemClickListener {
        fun onItemClick(position: Int, list: List<Item>) {}
    }

    interface ItemKeyListener {
        fun onItemKey(
            v: View?,
            keyCode: Int,
            event: KeyEvent?,
            position: Int,
            itemView: View,
            list: List<Item>,
            textName: TextView,
        ) { /* default no-op */
        }
    }

    // ====================== FOCUS ======================
    interface ItemFocusListener {
        fun onFocusChanged(
            v: View?,
            hasFocus: Boolean,
            list: List<Item>,
            position: Int,
        ) { /* default no-op */
        }
    }
}
