/*
 * Binds one kids home-screen category row, made of a title and a poster list backed by
 * PosterAdapter. The adapter is attached once in init, so rebinding only swaps its items. bindData
 * copies the category's items, appends a footer entry that leads to the whole category, and hands
 * the list and the category id to the adapter.
 */
package ir.fensadex.ui.kids.main.adapters.viewHolder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.kids.adapter.PosterAdapter
import app.binding.MainListItemKidsBinding
import ir.fensadex.ui.kids.KidsKeyListener
import enums.MediaType
import app.model2.SecondData
import app.model2.Item

class CategoryItemViewHolder(
    parent: View,
    itemClick: ((Item, MediaType, Int?) -> Unit)?,
    onKeyListener: KidsKeyListener
) : RecyclerView.ViewHolder(parent) {
    private val binding = MainListItemKidsBinding.bind(parent)

    private var mAdapter = PosterAdapter(itemClick = itemClick, onKeyListener = onKeyListener)

    private val mLayoutManager = object : LinearLayoutManager(parent.context, HORIZONTAL, false) {
        override fun canScrollVertically() = false
    }

    init {
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        binding.subItemList.apply {
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            adapter = mAdapter
        }
    }

    fun bindData(data: SecondData) {
        binding.titleText.text = data.category?.nameFa ?: ""
        // When items is null, only the title changes and the adapter is not updated, so posters
        // from the previous binding stay visible.
        if (data.items != null) {
            val itemList = mutableListOf<Item>()
            // Copying into a new list lets the footer be appended without changing data.items.
            itemList.addAll(data.items!!)

            // Trailing entry that leads to the whole category
            val footerItem = Item()
            // A missing category gives -1 both here and in the adapter call below.
            footerItem.categoryId = data.category?.id ?: -1
            // The footer is marked by the More ordinal in row, where the adapter looks for it, so
            // it can tell it apart from posters.
            footerItem.row = MediaType.More.ordinal
            itemList += footerItem
            mAdapter.updateItems(itemList, data.category?.id ?: -1)
        }
    }
}
