/*
 * Shows a list of Items as full-width banners in a RecyclerView. updateItems replaces the whole
 * backing list, and onBindViewHolder passes the item at each position to its holder. The holder
 * loads that item's image and sets a click listener that reports the item as MediaType.Banner with
 * its id. Key events on each item view go to the shared KidsKeyListener along with the holder's
 * adapter position, and they are not consumed.
 */
package ui.kids.adapter

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemFullBannerBinding
import app.model2.Item
import app.util.AppUtils.loadImageNoCache
import enums.MediaType
import ir.fensadex.ui.kids.KidsKeyListener

class BannerAdapter(
    private val itemClick: ((Item, MediaType, Int?) -> Unit)?,
    private val onKeyListener: KidsKeyListener) :
    RecyclerView.Adapter<BannerAdapter.BannerViewHolder>() {

    /**
     * Backing list, changed only by updateItems, so getItemCount and onBindViewHolder always read
     * the same contents.
     */
    private val items = ArrayList<Item>()

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        val itemViewHolder = holder
        val photo = items[position]
        itemViewHolder.bind(photo)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val mainLayout =
            ItemFullBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
        return BannerViewHolder(mainLayout, itemClick, onKeyListener)
    }

    fun updateItems(newItems: List<Item>) {
        items.clear()
        items.addAll(newItems)
        // The whole list is signalled, so a change in item count is seen too.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class BannerViewHolder(
        private val parent: View,
        private val itemClick: ((Item, MediaType, Int?) -> Unit)?,
        private val onKeyListener: KidsKeyListener
    ) :
        RecyclerView.ViewHolder(parent), View.OnFocusChangeListener, View.OnKeyListener
    {

        private val binding = ItemFullBannerBinding.bind(parent)

        // The view argument is not used; when itemClick is null a click does nothing, and a null
        // item id is passed on as null.
        private fun onClick(item: Item, v: View) {
            itemClick?.invoke(item, MediaType.Banner, item.id)
        }

        // Listeners are registered once per holder rather than on each bind, because the holder is
        // reused for other positions.
        init {
            itemView.setOnKeyListener(this)
            itemView.onFocusChangeListener = this
        }

        fun bind(item: Item) {
            // With no imagePath the view is cleared of the image a previous bind loaded.
            item.imagePath?.let {
                loadImageNoCache(it, binding.ivFullBanner)
            } ?: binding.ivFullBanner.setImageDrawable(null)
            // Each bind replaces the click listener, so a reused holder reports the item it now
            // shows.
            binding.root.setOnClickListener { onClick(item, it) }
        }

        // Returning false leaves the event unconsumed, so the view's default key handling still
        // runs after the listener is told.
        override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
            onKeyListener.onItemKey(v, keyCode, event, adapterPosition, itemView)
            return false
        }
        // Empty, so a change of focus has no visual effect on a banner.
        override fun onFocusChange(v: View?, hasFocus: Boolean) {

        }
    }


}
