/*
 * Binds search results into MovieViewHolder cells for a RecyclerView. Results live in one internal
 * list that updateItems replaces wholesale. That same list instance is passed to every holder, so
 * holders read the refreshed contents without being recreated.
 */
package app.browse.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model2.SearchResults
import app.util.AppUtils
import ir.fensadex.R

class ResultsAdapter(
    private val context: Context,
    private var onItemClickListener: MovieViewHolder.MovieClickListener,
    private var onKeyListener: MovieViewHolder.MovieKeyListener
) : RecyclerView.Adapter<MovieViewHolder>() {
    private val results = ArrayList<SearchResults>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MovieViewHolder {
        return MovieViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.result_list_item, parent, false), onItemClickListener, onKeyListener, results)
    }

    override fun onBindViewHolder(holder: MovieViewHolder, position: Int) {
        // A missing source or posterUrl clears the image, so a recycled holder does not keep
        // showing the previous poster.
        results[position].source?.posterUrl?.let { _url ->
            AppUtils.loadImageAllRounded(_url, holder.imageView)
        } ?: holder.imageView.setImageDrawable(null)

        holder.itemView.tag = results[position]
        holder.titleView.text = results[position].source?.persianTitle

        holder.seriesIcon.visibility =
            if (results[position].source?.isSeries == 1) View.VISIBLE else View.GONE
        // The nullable equals returns false for a null defaultVoice, which hides the icon.
        // INVISIBLE keeps the icon's space, unlike the GONE used for seriesIcon.
        holder.dubbingIcon.visibility =
            if (results[position].source?.defaultVoice.equals(
                    "1",
                    ignoreCase = false
                )
            ) View.VISIBLE else View.INVISIBLE
    }

    override fun getItemCount(): Int {
        return results.size

    }

    override fun getItemId(position: Int): Long {
        // The id is just the position, so position 3 gives 3L.
        return position.toLong()
    }

    fun updateItems(newItems: List<SearchResults>) {
        results.clear()
        results.addAll(newItems)
        notifyDataSetChanged()
    }
}
