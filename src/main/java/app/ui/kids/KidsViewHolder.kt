/*
 * Binds one Item to a kids row and reports that row's focus and key events. The init block
 * registers the holder as the row's key and focus listener. Focus changes then run the AppUtils
 * focus animations, and each key press goes to onKeyListener with the current adapter position.
 * bind sets the click handler, poster, title and the series and dubbing badges.
 */
package app.ui.kids

import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemMainKidsBinding
import app.model2.Item
import app.util.AppUtils

class KidsViewHolder(
    itemView: View,
    private var onKeyListener:ItemKeyListener,
    private val onClick: ((Item) -> Unit)?
) :
    RecyclerView.ViewHolder(itemView), View.OnKeyListener, View.OnFocusChangeListener {
    private val binding: ItemMainKidsBinding = ItemMainKidsBinding.bind(itemView)

    init {
        itemView.setOnKeyListener(this)
        itemView.onFocusChangeListener = this
    }

    /**
     * onItemKey has an empty default body, so implementers override it only when they need key
     * events.
     */
    interface ItemKeyListener {
           fun onItemKey(view: View?, keyCode: Int, event: KeyEvent?, position: Int, itemView: View) {}
    }

    fun bind(item: Item) {
        binding.root.setOnClickListener { onClick?.invoke(item) }
        // A null posterPath clears the drawable, so a reused view does not keep an earlier poster.
        item.posterPath?.let { AppUtils.loadImageAllRounded(it, binding.imgPoster) }
            ?: binding.imgPoster.setImageDrawable(null)
        binding.txtMovieName.text = item.titleFa

        if (item.isSeries == true) binding.ivSeries.visibility = View.VISIBLE
        else binding.ivSeries.visibility = View.GONE

        if (item.defaultVoice?.contains("1") == true) binding.ivDubbing.visibility = View.VISIBLE
        else binding.ivDubbing.visibility = View.GONE

        // This runs after the defaultVoice check, so for country "IR" the dubbing badge stays
        // hidden even when defaultVoice contains "1".
        if (item.country == "IR") binding.ivDubbing.visibility = View.GONE
    }

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus)
            AppUtils.animateFocused(itemView)
        else
            AppUtils.animateNotFocused(itemView, binding.mainLayout)
    }

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // This can be RecyclerView.NO_POSITION (-1) if the holder is not bound to a position, and
        // it is passed on as it is.
        val position: Int = bindingAdapterPosition
        onKeyListener.onItemKey(v, keyCode, event, position, itemView)
        // Returning false leaves the event unconsumed, so the view's normal key handling still
        // runs.
        return false
    }
}
