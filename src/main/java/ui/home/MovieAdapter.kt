/*
 * Binds a list of `Item`s into a horizontal row of poster cards, with the last position drawn as a
 * "see all" card. Other positions get poster, badge, title, year, series icon and dubbing icon.
 * Each `MovieViewHolder` gets the same list and listeners, so its click, key and focus callbacks
 * report a position into this list.
 */
package ui.home

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.model2.Item
import app.util.AppUtils
import app.util.toPersianDigits
import ir.fensadex.R

class MovieAdapter(
    private val context: Context,
    private val list: List<Item>,
    private var mDefaultCardImage: Drawable? = null,
    private val onItemClickListener: MovieViewHolder.ItemClickListener,
    private val onKeyListener: MovieViewHolder.ItemKeyListener,
    private val onFocusChangeListener: MovieViewHolder.ItemFocusListener
) : RecyclerView.Adapter<MovieViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MovieViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_main_home, parent, false)

        // This reloads the placeholder on every holder creation. Binding below does not read it.
        mDefaultCardImage = ContextCompat.getDrawable(context, R.drawable.poster_place_holder)
        return MovieViewHolder(view, onItemClickListener, onKeyListener, list, onFocusChangeListener)

    }

    override fun onBindViewHolder(holder: MovieViewHolder, position: Int) {
        // Only positions below `size - 1` bind item data. With 5 items, positions 0 to 3 show
        // items and position 4 shows "see all", so the last Item's own fields are never drawn. A
        // one-item list shows only the "see all" card.
        if (position < list.size - 1) {
            // ================== Poster ==================
            val posterUrl = list[position].posterPath
            // A null poster clears the image, so a rebound holder does not keep an earlier poster.
            posterUrl?.let {
                AppUtils.loadImageTopRounded(
                    it, holder.posterImage)
            } ?: holder.posterImage.setImageDrawable(null)



            // When the badge is null, the badge view is hidden.
            val badgeCode = list[position].badge
            // A non-null code goes to `BadgeBinder`, which itself hides the view for unknown
            // codes.
            if (badgeCode != null) {
                BadgeBinder().bindBadge(
                    context,
                    badgeCode,
                    holder.badgeView
                )
            } else {
                holder.badgeView.visibility = View.GONE
            }

            // ================== Title ==================
            holder.titleView.text = list[position].titleFa

            // ================== Year ==================
            val year = list[position].publishDate.toString().toPersianDigits()
            // For example, a year of 2021 is shown in Persian digits.
            holder.yearView.text = year
            holder.yearView.visibility = View.VISIBLE
            holder.moreIcon.visibility = View.GONE

            // ================== Series Icon ==================
            if (list[position].isSeries == true) {
                holder.seriesIcon.visibility = View.VISIBLE
            } else {
                holder.seriesIcon.visibility = View.GONE
            }

            // ================== Dubbing Icon ==================
            val hasDubbing = list[position].defaultVoice?.contains("1") == true

            if (hasDubbing) {
                holder.dubbingIcon.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the icon's space, so card layout does not shift
                // between items.
                holder.dubbingIcon.visibility = View.INVISIBLE
            }
            // Checked after `hasDubbing`, so a country of "IR" hides the dubbing icon even when a
            // dubbing voice is present.
            if (list[position].country == "IR") {
                holder.dubbingIcon.visibility = View.INVISIBLE

            }
        } else {
            // The "see all" card hides badge, year and icons and shows moreIcon. Item binds above
            // set these back, so a recycled holder does not keep them hidden.
            holder.titleView.text = "مشاهده همه"
            // INVISIBLE keeps these views' space, so the "see all" card keeps the same size as
            // item cards.
            holder.badgeView.visibility = View.INVISIBLE
            holder.yearView.visibility = View.INVISIBLE
            holder.dubbingIcon.visibility = View.INVISIBLE
            holder.seriesIcon.visibility = View.INVISIBLE
            holder.shadowView.visibility = View.GONE
            holder.moreIcon.visibility = View.VISIBLE


        }


    }

    /**
     * Counts the "see all" slot as one of the list entries, not as an extra row.
     */
    override fun getItemCount(): Int = list.size

    override fun getItemId(position: Int): Long = position.toLong()
}
