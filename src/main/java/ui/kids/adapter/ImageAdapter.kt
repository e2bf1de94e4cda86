/*
 * Shows a list of Items as image tiles and gives keyboard focus to the first tile once. The first
 * bind of position 0 requests focus for that item and clears isFocused. Later binds and calls to
 * updateItems therefore never take focus again. A click reports the item as MediaType.Banner with
 * its id. Key events go to the shared KidsKeyListener with the adapter position and are not
 * consumed.
 */
package ui.kids.adapter

import android.annotation.SuppressLint
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.BannerItemBinding
import app.model2.Item
import app.util.AppUtils.loadImageNoCache
import enums.MediaType
import ir.fensadex.ui.kids.KidsKeyListener

class ImageAdapter(
    private val itemClick: ((Item, MediaType, Int?) -> Unit)?,
    private val onKeyListener: KidsKeyListener

) : RecyclerView.Adapter<ImageAdapter.ImageViewHolder>() {

    private val items = ArrayList<Item>()
    /**
     * Stays true until position 0 is first bound and is never set back, so the first item of a
     * list passed later to updateItems does not get focus automatically.
     */
    private var isFocused = true

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val itemViewHolder = holder
        val photo = items[position]
        itemViewHolder.bind(photo)
        // Focus the first item only the first time it is bound
        if (position == 0 && isFocused) {
            isFocused = false
            holder.itemView.requestFocus()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        // The holder keeps this binding and reaches the image view through it.
        val viewHolder = BannerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ImageViewHolder(viewHolder, itemClick, onKeyListener)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(newItem: List<Item>) {
        items.clear()
        items.addAll(newItem)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class ImageViewHolder(
        private val binding: BannerItemBinding,
        private val itemClick: ((Item, MediaType, Int?) -> Unit)?,
        private val onKeyListener: KidsKeyListener

    ) : RecyclerView.ViewHolder(binding.root), View.OnFocusChangeListener, View.OnKeyListener {
        /**
         * The view argument is unused; with a null itemClick the click does nothing.
         */
        private fun onClick(photo: Item, v: View) {
            itemClick?.invoke(photo, MediaType.Banner, photo.id)
        }

        /**
         * Listeners are set once for each holder, and bind only swaps the click listener, so
         * clicks report the item most recently bound.
         */
        init {
            itemView.setOnKeyListener(this)
            itemView.onFocusChangeListener = this

        }

        fun bind(photo: Item) {
            photo.imagePath?.let {
                // Images load without the cache, so each bind fetches the image again; with no
                // imagePath the old image is cleared.
                loadImageNoCache(it, binding.image)
            } ?: binding.image.setImageDrawable(null)
            binding.root.setOnClickListener { onClick(photo, it) }
        }

        /**
         * Focus changes have no effect on these tiles.
         */
        override fun onFocusChange(v: View?, hasFocus: Boolean) {}
        /**
         * Returning false lets the default key handling run after the KidsKeyListener is told.
         */
        override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
            onKeyListener.onItemKey(v, keyCode, event, adapterPosition, itemView)
            return false
        }
    }
}
