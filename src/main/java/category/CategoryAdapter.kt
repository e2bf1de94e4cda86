/*
 * Binds Item records to poster tiles for a RecyclerView grid, reading straight from the list it is
 * given, so items appended through addAll show up in getItemCount and onBindViewHolder without a
 * copy. Every holder gets the same click and key listeners. The first bind of position zero pulls
 * focus to that tile once.
 */
package category

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model2.Item
import app.util.AppUtils
import app.util.toPersianDigits
import ir.fensadex.R
import ui.home.BadgeBinder

class CategoryAdapter(private val listAll: MutableList<Item>,
                      private val context: Context,
                      private var onItemClickListener: CategoryViewHolder.ItemClickListener,
                      private var onKeyListener: CategoryViewHolder.ItemKeyListener
) : RecyclerView.Adapter<CategoryViewHolder>() {

    /**
     * Set to false after the first bind of position zero, so later rebinds of that tile, such as
     * after scrolling back, do not take focus again.
     */
    private var firstLoad = true

    fun addAll(list: List<Item>) {
        // Only appends; the caller must send the matching insert notification.
        listAll.addAll(list)
    }
    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {

        val currentItem = listAll[position]

        // A null poster path clears the image, so a recycled holder does not keep the poster of
        // the item it showed before.
        currentItem.posterPath?.let { path ->
            AppUtils.loadImageTopRounded(path, holder.imageView)
        } ?: holder.imageView.setImageDrawable(null)

        if (currentItem.badge == null) holder.tvBadge.visibility = View.GONE
        currentItem.badge?.let { badge ->
            BadgeBinder().bindBadge(
                context,
                badge,
                holder.tvBadge
            )
        }

        holder.tvTitle.text = currentItem.titleFa
        holder.tvYear.text = "${currentItem.publishDate}".toPersianDigits()

        if (currentItem.isSeries == true)
            holder.ivSeries.visibility = View.VISIBLE
        else holder.ivSeries.visibility = View.GONE

        if(currentItem.defaultVoice?.contains("1") == true)
            holder.ivDubbing.visibility = View.VISIBLE
        else holder.ivDubbing.visibility = View.INVISIBLE

        // Runs after the defaultVoice check, so an item with country IR never shows the dubbing
        // icon, even when its voice string contains 1.
        if (currentItem.country=="IR") holder.ivDubbing.visibility = View.INVISIBLE

        if (position==0)
            if (firstLoad) {
                firstLoad = false
                holder.itemView.requestFocus()
            }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        return CategoryViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_category,
                parent,  /* attachToRoot= */false
            ), onItemClickListener, onKeyListener
        )
    }

    override fun getItemCount(): Int {
        return listAll.size
    }
    /**
     * Ids equal positions, so an id names a slot rather than an item; appending leaves the ids of
     * earlier slots unchanged.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

}
