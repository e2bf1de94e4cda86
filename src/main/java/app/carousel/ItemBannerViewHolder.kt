/*
 * Holds one banner row: a horizontal inner list whose ImageAdapter gets the row's click callback
 * and key listener. The list is wired once at construction. Each later setItems call passes a new
 * item list to that same adapter.
 */
package app.carousel

import ui.kids.adapter.ImageAdapter
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.BannerRowBinding
import ir.fensadex.ui.kids.KidsKeyListener
import enums.MediaType
import app.model2.Item

class ItemBannerViewHolder(
    parent: View,
    private val itemClick: ((Item, MediaType, Int?) -> Unit)?,
    private val onKeyListener: KidsKeyListener
) : RecyclerView.ViewHolder(parent) {
    private val binding = BannerRowBinding.bind(parent)
    private val mAdapter = ImageAdapter(itemClick, onKeyListener)
    private val mLayoutManager: LinearLayoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)

    init {
        setUpRecyclerView()
    }

    private fun setUpRecyclerView() {
        binding.bannerList.apply {
            adapter = mAdapter
            layoutManager = mLayoutManager
            // Nested scrolling is off, so the inner list does not take part in the parent's nested
            // scrolling. Fixed size tells RecyclerView that adapter changes do not alter its own
            // size.
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
        }
    }

    fun setItems(data: MutableList<Item>) {
        mAdapter.updateItems(data)
    }
}
