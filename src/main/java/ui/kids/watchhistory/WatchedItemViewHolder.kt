/*
 * Fills one grid cell with an Item's poster, title and watch progress, and forwards the cell's key
 * and focus events to an ItemKeyListener with the holder's adapter position. Gaining focus also
 * sends a call with key code 0 and no event, and plays the AppUtils focus animation.
 */
package ui.kids.watchhistory

import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.MovieItemBinding
import app.model2.Item
import app.util.AppUtils
import app.util.toPersianDigits

class WatchedItemViewHolder(
    itemView: View,
    private val onKeyListener: ItemKeyListener,
    private val onClick: ((Item) -> Unit)?
): RecyclerView.ViewHolder(itemView), View.OnKeyListener, View.OnFocusChangeListener {

    private val binding = MovieItemBinding.bind(itemView)

    init {
        itemView.setOnKeyListener(this)
        itemView.onFocusChangeListener = this
    }

    fun bind(item: Item) {
        item.posterPath?.let {
            AppUtils.loadImageAllRounded(it,binding.imgPoster)
        } ?: binding.imgPoster.setImageDrawable(null)
        binding.imgPoster.tag =layoutPosition
        binding.txtMovieName.text = item.titleFa?.toPersianDigits()
        // movieLength is multiplied by 60 against lastSecond, so lastSecond 1800 with movieLength
        // 60 gives 180000 / 3600 = 50 percent, with integer division truncating. A zero
        // movieLength throws ArithmeticException, which the catch prints.
        if (item.lastSecond!=null && item.movieLength!=null){
            try {
                binding.progresWatched.setProgress(item.lastSecond?.toInt()?.times(100)!!/ (item.movieLength?.toInt()!! * 60))

            }catch (e:Exception){
                e.printStackTrace()
            }
        }

        itemView.setOnClickListener { onClick?.invoke(item) }
    }


    /**
     * The key-code-0 call with a null event tells the listener which position gained focus; the
     * fragment's handler ignores it because it acts only on ACTION_DOWN.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {

            onKey(v,0, null)
            AppUtils.animateIn(itemView)

        } else {
            AppUtils.animateOut(itemView)
        }
    }

    /**
     * Returns false so the key is not consumed and the default focus movement still happens.
     */
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        onKeyListener.onItemKey(v, keyCode, event, bindingAdapterPosition, itemView)
        return false
    }
    interface ItemKeyListener {

        /**
         * The default body does nothing, so implementers override it only if they need key events.
         */
        fun onItemKey(v: View?, keyCode: Int, event: KeyEvent?, pos: Int, itemView: View) {}
    }

}
