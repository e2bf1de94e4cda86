/*
 * Lays out a list of FirstData sections, one row per section, and picks a holder from the section
 * type and the style type. getItemViewType, onCreateViewHolder and onBindViewHolder must agree
 * with each other. Each of them tests the same strings, and onBindViewHolder casts the holder to
 * the class that onCreateViewHolder built for that type. A section that matches no case gets an
 * EmptyViewHolder and is never bound. itemClick and onKeyListener are passed down to every real
 * holder, and the data list is only read here.
 */
package ui.kids.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.BannerRowBinding
import app.binding.MainListItemKidsBinding
import app.binding.UnknownItemBinding
import app.model2.FirstData
import app.model2.Item
import enums.MediaType
import enums.ViewType
import app.carousel.EmptyViewHolder
import app.carousel.ItemBannerViewHolder
import ir.fensadex.ui.kids.KidsKeyListener
import ir.fensadex.ui.kids.main.adapters.viewHolder.CategoryItemViewHolder
import ir.fensadex.ui.kids.main.adapters.viewHolder.FullBannerViewHolder

class MultiTypeAdapter(
    private val data: MutableList<FirstData>,
    private val itemClick: ((Item, MediaType, Int?) -> Unit)?,
    private val onKeyListener: KidsKeyListener

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Row type comes from the section type and, for banners, from the style type
    override fun getItemViewType(position: Int): Int {
        // For example, a "banner" section with style type "long" fails the first test and the
        // "category" test, then matches the third and gets FullBanner. A "banner" section with any
        // other style type, or a null one, falls through to Unknown.
        return when {
            data[position].type == "banner" && data[position].data?.style?.type == "item" -> ViewType.ItemBanner.ordinal
            data[position].type == "category" -> ViewType.Category.ordinal
            data[position].type == "banner" && data[position].data?.style?.type == "long" -> ViewType.FullBanner.ordinal
            else -> ViewType.Unknown.ordinal
        }
    }

    /**
     * Each case repeats a test from getItemViewType so that the cast matches the holder made for
     * that row. When a section's data or items are null, the holder is left showing whatever it
     * was last bound to.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            data[position].type == "banner" && data[position].data?.style?.type == "item" -> {
                // The items are copied into a new mutable list before they reach the holder.
                data[position].data?.items?.let {
                    (holder as ItemBannerViewHolder).setItems(it.toMutableList())
                }
                return
            }

            data[position].type == "category" -> {
                data[position].data?.let {
                    (holder as CategoryItemViewHolder).bindData(it)

                }
            }

            data[position].type == "banner" && data[position].data?.style?.type == "long" -> {
                data[position].data?.items?.let {
                    (holder as FullBannerViewHolder).bindData(it)
                }
            }
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than these three, including ViewType values not handled here, gets
        // an empty holder that onBindViewHolder never binds.
        return if (viewType == ViewType.ItemBanner.ordinal)
            ItemBannerViewHolder(
                BannerRowBinding.inflate(LayoutInflater.from(parent.context), parent, false).root,
                itemClick,
                onKeyListener
            )
        else if (viewType == ViewType.Category.ordinal)
            CategoryItemViewHolder(
                MainListItemKidsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).root, itemClick, onKeyListener
            )
        else if (viewType == ViewType.FullBanner.ordinal)
            // Uses the same row layout as the item banner, but a different holder class.
            FullBannerViewHolder(
                BannerRowBinding.inflate(LayoutInflater.from(parent.context), parent, false).root,
                itemClick,
                onKeyListener
            )
        else EmptyViewHolder(
            UnknownItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
        )
    }

    /**
     * One row for each section, including sections shown as empty rows.
     */
    override fun getItemCount(): Int {
        return data.size
    }

}
