/*
 * Binds watched-history items into grid cells. Each bound cell gets a poster, a title with Persian
 * digits, a watched-progress bar, and right-key focus links set by its position. The backing list
 * is shared with the caller, who appends through addItems and must then send the insert
 * notification itself.
 */
package ui.watchedhistory

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model2.Item
import app.util.AppUtils
import app.util.toPersianDigits
import ir.fensadex.R

class WatchedAdapter(
    private val listAll: MutableList<Item>,
    private val context: Context,
    private var onItemClickListener: WatchedItemHolder.ItemClickListener,
    private var onKeyListener: WatchedItemHolder.ItemKeyListener
) :
    RecyclerView.Adapter<WatchedItemHolder>() {

    /**
     * Appends to the list object the caller passed in, so the caller's list grows too. No change
     * notification is sent here.
     */
    fun addItems(list: List<Item>) {
        listAll.addAll(list)
    }

    override fun onBindViewHolder(holder: WatchedItemHolder, position: Int) {
        listAll[position].id?.let { AppUtils.buildPosterUrl(context, it, "movies") }
        listAll[position].posterPath?.let {
            AppUtils.loadImageWithPlaceholder(
                it,
                holder.imageView
            )
        } ?: holder.imageView.setImageDrawable(null)
        holder.itemView.tag = listAll[position]
        holder.textView.text = listAll[position].titleFa?.toPersianDigits()
        // Progress is lastSecond as a percentage of movieLength times 60. For example, 1800 and 60
        // give 1800*100/3600 = 50. A zero movieLength throws inside the try, and the bar is left
        // as it was.
        if (listAll[position].lastSecond != null && listAll[position].movieLength != null) {
            try {
                val lastSecond = listAll[position].lastSecond!!
                val movieLang = listAll[position].movieLength
                val watchedPercent = (lastSecond * 100 / (movieLang!! * 60))
                holder.progressBar.progress = watchedPercent

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }



        if (position == 0) {
            holder.itemView.requestFocus()
        }
        // Positions 0, 5, 10 and so on start a row of the fragment's five-column grid. Their right
        // key goes to R.id.rc_menu, and every other cell uses default focus search.
        if (position == 0 || position % 5 == 0) {
            holder.itemView.nextFocusRightId= (R.id.rc_menu)
        } else {
            holder.itemView.nextFocusRightId = View.NO_ID
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WatchedItemHolder {
        val view: View =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.watched_item, parent, false)
        return WatchedItemHolder(view, onItemClickListener, onKeyListener)
    }

    override fun getItemCount(): Int {
        return listAll.size
    }

    /**
     * Ids equal positions, so they stay stable only while items are appended at the end.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
