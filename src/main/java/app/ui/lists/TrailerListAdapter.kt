/*
 * Shows trailer screenshot thumbnails from a fixed list of TrailerScreenshotModel. The second list
 * of screenshot strings is never read here. It is passed together with the first list to every
 * holder, so a click can hand both lists to the listener.
 */
package app.ui.lists

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.TrailerScreenshotModel
import app.util.AppUtils
import ir.fensadex.R

class TrailerListAdapter(
    private val context: Context,
    private val list: List<TrailerScreenshotModel>,
    private val listScreenshots: List<String>,
    private val onItemClickListener: TrailerViewHolder.OnScreenshotClickListener
) : RecyclerView.Adapter<TrailerViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrailerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.trailer_screenshots_list_item, parent, false)
        return TrailerViewHolder(view, onItemClickListener, list, listScreenshots)
    }

    /**
     * Each entry's selected must be non-null because it is read with !!. For example, selected
     * true at position 0 shows the play icon, while selected true at position 2 hides it.
     */
    override fun onBindViewHolder(holder: TrailerViewHolder, position: Int) {
        // A null url skips loading and clears a recycled thumbnail's previous image.
        list[position].url?.let { AppUtils.loadImageWithPlaceholder(it, holder.getThumbnailView()) }
            ?: holder.getThumbnailView().setImageDrawable(null)
        // Only the first entry, when selected, shows the play icon
        holder.getPlayerIcon().visibility = if (list[position].selected!! && position == 0) View.VISIBLE else View.GONE
    }

    override fun getItemCount(): Int = list.size

    override fun getItemId(i: Int): Long = i.toLong()
}
