/*
 * Feeds kids search results into a RecyclerView. setItems replaces the contents of one ArrayList,
 * and each bind reads the item at its position to fill the poster, the title and the series and
 * dubbing icons. The same list instance is handed to every SearchResultViewHolder, so holders
 * report clicks against the list the adapter currently shows. The click and key listeners given
 * here pass straight through to each holder.
 */
package app.kids.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model2.SearchResults
import app.util.AppUtils
import ir.fensadex.R

class SearchResultAdapter(
    private val context: Context,
    private var onItemClickListener: SearchResultViewHolder.OnItemClickListener,
    private var onKeyListener: SearchResultViewHolder.OnItemKeyListener
) : RecyclerView.Adapter<SearchResultViewHolder>() {

    /**
     * Never reassigned. Holders keep a reference to this exact list, which is why setItems changes
     * it in place.
     */
    private val results = ArrayList<SearchResults>()

    override fun onBindViewHolder(holder: SearchResultViewHolder, position: Int) {
        val url = results[position].source?.posterUrl
        // With a null poster URL the recycled image view is cleared, so it shows no earlier poster.
        url?.let { AppUtils.loadImageAllRounded(it, holder.getPosterView()) }
            ?: holder.getPosterView().setImageDrawable(null)
        // Lets code that holds only the item view read the result bound to it.
        holder.itemView.tag = results[position]
        val tvTitle: TextView = holder.getTitleView()
        tvTitle.text = results[position].source?.persianTitle

        // سریال / فیلم
        val isSeries = results[position].source?.isSeries == 1
        // A null source makes the check null == 1, which is false, so the series icon is hidden.
        if (isSeries) {
            holder.getSeriesIcon().visibility = View.VISIBLE
        } else {
            holder.getSeriesIcon().visibility = View.GONE
        }

        // دوبله
        if (results[position].source?.defaultVoice.equals("1")) {
            // Shown only when defaultVoice is exactly "1". Kotlin's null-safe equals returns false
            // for a null value or a null source, and that hides the icon.
            holder.getDubbingIcon().visibility = View.VISIBLE

        } else {
            holder.getDubbingIcon().visibility = View.GONE
        }

    }

    //<editor-fold desc="Adapter Stuff">
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchResultViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_search_kids, parent, false)
        return SearchResultViewHolder(view, onItemClickListener, onKeyListener, results)
    }

    override fun getItemCount(): Int {
        return results.size
    }

    /**
     * A full replacement followed by notifyDataSetChanged, so every row rebinds. An empty list
     * clears the view.
     */
    fun setItems(newItems: List<SearchResults>) {
        results.clear()
        this.results.addAll(newItems)

        notifyDataSetChanged()
    }

    /**
     * Ids equal positions, so an item's id follows its index rather than the result itself.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
    //</editor-fold>

}
