/*
 * Binds a row of full-width banners through BannerAdapter. bindData first hands the items to the
 * adapter and then configures the list with the item count, because the layout rule that sizes
 * each banner depends on how many banners there are. Every bind installs a new layout manager
 * built for that count.
 */
package ir.fensadex.ui.kids.main.adapters.viewHolder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.kids.adapter.BannerAdapter
import app.binding.BannerRowBinding
import ir.fensadex.ui.kids.KidsKeyListener
import enums.MediaType
import app.model2.Item

class FullBannerViewHolder(
    private val parent: View,
    itemClick: ((Item, MediaType, Int?) -> Unit)?,
    private val onKeyListener: KidsKeyListener
) : RecyclerView.ViewHolder(parent) {
    private val binding = BannerRowBinding.bind(parent)

    private val mAdapter = BannerAdapter(itemClick, onKeyListener)

    private fun setupAdapter(context: Context, itemCount: Int) {
        androidx.recyclerview.widget.PagerSnapHelper()

        binding.bannerList.apply {
            layoutManager = object : LinearLayoutManager(context, HORIZONTAL, false) {
                // RecyclerView calls this for each child's layout params. The params are edited in
                // place, and returning true keeps them.
                override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
                    // With several banners each one is narrowed, e.g. a list width of 1100 gives a width
                    // of 1000, so the next banner peeks in; a single banner only loses its end
                    // margin.
                    if (itemCount > 1)
                        lp.width = (width / 1.1).toInt()
                    else {
                        lp.marginEnd = 0
                    }
                    return true
                }
            }
            // Clears any fling listener, so flings use the list's default scrolling.
            onFlingListener = null
            adapter = mAdapter
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
        }
    }

    fun bindData(data: List<Item>) {
        mAdapter.updateItems(data)
        setupAdapter(parent.context, data.size)
    }
}
