/*
 * Shows Items as poster tiles, where an item whose row equals MediaType.More's ordinal is drawn as
 * a "more" tile instead. updateItems replaces the list and stores a category id. onBindViewHolder
 * passes each item to its holder, and the holder's bind switches the view between the poster look
 * and the more look. A click reports More with the item's category id, or Series or Movie with the
 * item id, through itemClick. Focus changes animate the tile, and key events go to the shared
 * KidsKeyListener without being consumed.
 */
package ui.kids.adapter

import android.annotation.SuppressLint
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemMainKidsBinding
import app.model2.Item
import app.util.AppUtils.animateFocused
import app.util.AppUtils.animateNotFocused
import app.util.AppUtils.loadImageRounded
import enums.MediaType
import ir.fensadex.R
import ir.fensadex.ui.kids.KidsKeyListener

class PosterAdapter(
    private val hasBadge: Boolean = true,
    private val itemClick: ((Item, MediaType, Int?) -> Unit)? = null,
    private val onKeyListener: KidsKeyListener
) : RecyclerView.Adapter<PosterAdapter.PosterViewHolder>() {

    private val items = ArrayList<Item>()
    private var categoryID = -1

    override fun onBindViewHolder(holder: PosterViewHolder, position: Int) {
        val itemViewHolder = holder
        val photo = items[position]
        itemViewHolder.bind(photo)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PosterViewHolder {
        val viewHolder =
            ItemMainKidsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PosterViewHolder(viewHolder, itemClick, onKeyListener)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(item: List<Item>, categoryID: Int) {
        this.categoryID = categoryID
        items.clear()
        items.addAll(item)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class PosterViewHolder(
        private val binding: ItemMainKidsBinding,
        private val itemClick: ((Item, MediaType, Int?) -> Unit)?,
        private val onKeyListener: KidsKeyListener
    ) : RecyclerView.ViewHolder(binding.root), View.OnFocusChangeListener, View.OnKeyListener {
        /**
         * The More tile reports its category id. Otherwise nothing happens when the item has no id,
         * or when isSeries is null, so such items are not clickable.
         */
        private fun onClick(photo: Item, v: View) {
            if (photo.row == MediaType.More.ordinal) {
                // The elvis return sits inside the argument list, so onClick exits before invoking
                // anything when categoryId is null.
                itemClick?.invoke(photo, MediaType.More, photo.categoryId ?: return)
                return
            }
            val id = photo.id ?: return
            // For example, with id 12, isSeries true reports (Series, 12) and isSeries false
            // reports (Movie, 12).
            photo.isSeries?.let {
                val type = when {
                    photo.row == MediaType.More.ordinal -> MediaType.More
                    (it) -> MediaType.Series
                    else -> MediaType.Movie
                }
                itemClick?.invoke(photo, type, id)
            }
        }

        /**
         * Listeners are set once for each holder and stay for every item it later shows.
         */
        init {
            itemView.setOnKeyListener(this)
            itemView.onFocusChangeListener = this
        }

        fun bind(photo: Item) {
            // Items are told apart by comparing row with the ordinal of MediaType.More, the same
            // test that onClick uses.
            if (photo.row != MediaType.More.ordinal) {
                // A holder that showed the More tile before gets the poster look back.
                binding.icMore.visibility = View.GONE
                binding.mainLayout.setBackgroundResource(R.drawable.item_selector_button_unselect_kids)
                photo.titleFa?.let { binding.txtMovieName.text = it }
                photo.posterPath?.let { posterPath ->
                    binding.imgPoster.visibility = View.VISIBLE
                    loadImageRounded(
                        posterPath, binding.imgPoster,
                        "384x180",
                        isRounded = true
                    )
                }
                binding.ivSeries.visibility = if (photo.isSeries == true) View.VISIBLE else View.GONE
                // The dubbing badge shows when defaultVoice contains the character "1": "0,1"
                // shows it, while "0" or null hides it.
                binding.ivDubbing.visibility =
                    if (photo.defaultVoice?.contains("1") == true) View.VISIBLE else View.GONE
                // For country "IR" the badge is hidden but keeps its space, which overrides the
                // check just above.
                if (photo.country == "IR")
                    binding.ivDubbing.visibility = View.INVISIBLE
            } else {
                // More tile: the poster is hidden but keeps its space, the badges and shadow are
                // removed, and the title becomes the "more" string resource.
                binding.icMore.visibility = View.VISIBLE
                binding.imgPoster.visibility = View.INVISIBLE
                binding.ivDubbing.visibility = View.GONE
                binding.ivSeries.visibility = View.GONE
                binding.mainLayout.background =
                    ContextCompat.getDrawable(binding.mainLayout.context, R.drawable.rounded_button_gray)
                binding.viewShadow.visibility = View.GONE
                binding.txtMovieName.text = binding.txtMovieName.context.getString(R.string.more)
            }
            // Set on every bind, so a reused holder reports its current item.
            binding.root.setOnClickListener { onClick(photo, it) }
        }

        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            // Animates the whole item view on each gain and loss of focus.
            if (hasFocus) animateFocused(itemView) else animateNotFocused(itemView)
        }

        override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
            // Returning false lets the view's own key handling run after the listener is told.
            onKeyListener.onItemKey(v, keyCode, event, adapterPosition, itemView)
            return false
        }
    }
}
