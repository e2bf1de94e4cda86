/*
 * Shows episodes as cards in a RecyclerView and reports a tapped episode through an optional
 * callback. setEpisodes copies the given episodes into the adapter's own list and redraws every
 * row. Each EpisodeViewHolder then fills one card with the poster, a Persian-digit duration and a
 * title built from the row's position, and shows or hides the watched icon. The holders also
 * animate when focus changes.
 */
package app.kids.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.MovieCardBinding
import app.model2.MovieDetailResponse
import app.util.AppUtils
import app.util.toPersianDigits
import ir.fensadex.R

class EpisodeAdapter(private val onClick: ((MovieDetailResponse) -> Unit)?) : RecyclerView.Adapter<EpisodeAdapter.EpisodeViewHolder?>() {
    /**
     * The adapter owns this list, so later changes to the list passed to setEpisodes do not reach
     * it.
     */
    private val episodes: ArrayList<MovieDetailResponse> = ArrayList()

    fun setEpisodes(newEpisode: MutableList<MovieDetailResponse>) {
        this.episodes.clear()
        this.episodes.addAll(newEpisode)
        // notifyDataSetChanged rebinds all rows, because no per-item difference is computed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpisodeViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.epizod_list_item_kids, parent, false)

        return  EpisodeViewHolder(view, onClick)


    }

    override fun onBindViewHolder(holder: EpisodeViewHolder, position: Int) {
        holder.bind(episodes[position])

    }

    override fun getItemCount(): Int {
        return episodes.size
    }

    class EpisodeViewHolder(parent: View, onClick: ((MovieDetailResponse) -> Unit)?)
        : RecyclerView.ViewHolder(parent), View.OnFocusChangeListener {
        private val binding: MovieCardBinding = MovieCardBinding.bind(itemView)

        private val onClick: ((MovieDetailResponse) -> Unit)?

        init {
            this.onClick = onClick
            itemView.setOnFocusChangeListener(this)
        }

        fun bind(episode: MovieDetailResponse) {

            // The listener is reset on every bind so it captures the episode now shown; a null
            // onClick makes taps do nothing.
            binding.root.setOnClickListener({v: View? ->
                if (onClick != null)
                    onClick?.invoke(episode) })

            // Load movie poster
            if (episode.posterPath != null) {
                AppUtils.loadImageRounded(episode.posterPath, binding.posterImage, "Constants.CATEGORY_NORMAL_SIZE")
            }


            // An episodeLength of 45 becomes the Persian-digit form of 45, followed by the Persian
            // unit label on the next line.
            val time = (episode.episodeLength).toString().toPersianDigits()

            val text = time + "دقیقه "
            binding.durationText.text = text // Display episode duration

            // Format episode title (Episode number only, no season)
            val movieTitle = "قسمت  ${(layoutPosition + 1)}"
            // The number comes from layoutPosition, so the title follows the row's place in the
            // list rather than any field of the episode.
            binding.movieNameText.text = movieTitle.toPersianDigits()

            // Check watched status and update the watched icon visibility
            val isWatched = episode.isWatched
            // Only an isWatched value of exactly 1 shows the icon; null and every other number
            // hide it.
            if (isWatched != null && isWatched == 1) {
                binding.watchedIcon.visibility = View.VISIBLE
            } else {
                binding.watchedIcon.visibility = View.GONE // Hide if not watched
            }
        }

        /**
         * Gaining focus plays animateIn and requests focus for itemView; losing focus plays
         * animateOut and clears it.
         */
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            if (hasFocus) {
                AppUtils.animateIn(itemView)
                itemView.requestFocus()
            } else {
                AppUtils.animateOut(itemView)
                itemView.clearFocus()
            }
        }
    }
}
