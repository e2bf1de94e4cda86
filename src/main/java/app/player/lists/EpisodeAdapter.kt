/*
 * Shows a list of episodes as image cards. onCreateViewHolder builds each row as an EpisodeHolder
 * that shares this episode list and click listener, and onBindViewHolder fills in the row's poster
 * and a numbered title. Clicks are handled in the holder, which passes the position and the whole
 * list back to the listener.
 */
package app.player.lists

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model2.Episode
import app.util.AppUtils
import app.util.toPersianDigits
import ir.fensadex.R

class EpisodeAdapter(
    private val context: Context,
    private val list: List<Episode>,
    private var onEpisodesClickListener: EpisodeHolder.OnEpisodeClickListener,
) : RecyclerView.Adapter<EpisodeHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpisodeHolder {
        return EpisodeHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.episode_player_list_item, parent, false), list, onEpisodesClickListener
        )
    }

    /**
     * The title comes from the position, not from the episode: position 0 shows number 1,
     * converted to Persian digits. A null posterPath skips image loading for that row.
     */
    override fun onBindViewHolder(holder: EpisodeHolder, position: Int) {
        list[position].posterPath?.let {
            AppUtils.loadImageRounded(
                it,
                holder.imgEpisode, "216x332", true
            )
        }
        " قسمت ${position + 1}".toPersianDigits().also { title: String ->
            holder.txtEpisode.text = title
        }

        // Bound rows are marked not recyclable, so RecyclerView does not put them back in its pool
        // for reuse at another position.
        holder.setIsRecyclable(false)
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
