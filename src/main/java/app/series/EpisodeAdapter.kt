/*
 * Binds a fixed list of episode details into rows. Each row shows a poster, a numbered label, a
 * duration in minutes, a watched mark, and either a play icon with the duration or a coming-soon
 * badge. Labels pass through toPersianDigits, so their digits follow that helper's output. The
 * list is given once at construction and is also handed to each EpisodeViewHolder, which reports
 * clicks with it.
 */
package app.series

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.model2.MovieDetailResponse
import app.util.AppUtils
import app.util.toPersianDigits
import ir.fensadex.R

class EpisodeAdapter(
    private val epizodlist: List<MovieDetailResponse>,
    private var onEpizodClickListener: EpisodeViewHolder.OnEpisodeClickListener
) : RecyclerView.Adapter<EpisodeViewHolder>() {

    override fun onBindViewHolder(holder: EpisodeViewHolder, position: Int) {
        val url = epizodlist[position].posterPath
        url?.let {
            AppUtils.loadImageRounded(
                url,
                holder.getPosterView(),
                "Constants.CATEGORY_NORMAL_SIZE"
            )
        } ?: holder.getPosterView().setImageDrawable(null)
        // The label number is one-based: position 0 shows episode 1.
        holder.getNameView().text = "قسمت  ${position + 1}".toPersianDigits()

        val time = epizodlist[position].episodeLength.toString().toPersianDigits()
        holder.getDurationText()?.text = "$time" + "دقیقه "


        // Only isWatched == 1 shows the mark. Null, 0 or any other value hides it, and every path
        // sets the visibility explicitly.
        if (epizodlist[position].isWatched != null) {
            if (epizodlist[position].isWatched == 1) {
                holder.getWatchedIcon()?.visibility = View.VISIBLE
            }
            else holder.getWatchedIcon()?.visibility = View.GONE
        }else holder.getWatchedIcon()?.visibility = View.GONE


        // isComingSoon is compared with true, so a null value counts as not coming soon and takes
        // the else branch.
        if (epizodlist[position].isComingSoon==true) {
            holder.getDurationText()?.visibility = View.GONE
            holder.getDurationBackground()?.visibility = View.GONE
            holder.getBadgeView()?.visibility = View.VISIBLE
            holder.getPlayIcon()?.visibility = View.GONE

            // MULTIPLY tints the badge's existing background drawable with the soon color instead
            // of replacing the drawable.
            holder.getBadgeView()?.background?.colorFilter =
                PorterDuffColorFilter(
                    ContextCompat.getColor(holder.itemView.context, R.color.soon),
                    PorterDuff.Mode.MULTIPLY
                )
        } else {
            // Every view toggled in the coming-soon branch is reset here, so the two states never
            // show together.
            holder.getPlayIcon()?.visibility = View.VISIBLE
            holder.getDurationText()?.visibility = View.VISIBLE
            holder.getDurationBackground()?.visibility = View.VISIBLE
            holder.getBadgeView()?.visibility = View.GONE
        }

        // Marks this holder as not recyclable, so RecyclerView will not reuse it for another
        // position after it scrolls away.
        holder.setIsRecyclable(false)
    }

    //<editor-fold desc="Adapter Stuff">
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpisodeViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.epizod_list_item, parent, false)
        return EpisodeViewHolder(view, onEpizodClickListener, epizodlist)
    }

    override fun getItemCount(): Int {
        return epizodlist.size
    }

    /**
     * Ids mirror positions, matching the fixed order of the constructor list.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    //</editor-fold>
}
