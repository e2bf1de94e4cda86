/*
 * Binds a replaceable list of Items to result_list_item rows. Each bind sets the poster, title and
 * two badges. Click and key handling goes to ResultViewHolder through the listeners given here.
 */
package app.ui.lists

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model2.Item
import app.util.AppUtils
import ir.fensadex.R

class ResultListAdapter(
    private val onItemClickListener: ResultViewHolder.OnItemClickListener,
    private val onItemKeyListener: ResultViewHolder.OnItemKeyListener
) : RecyclerView.Adapter<ResultViewHolder>() {

    private val items = ArrayList<Item>()

    /**
     * The list is copied and the whole adapter is refreshed; an empty input leaves zero rows.
     */
    fun setItems(items: List<Item>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.result_list_item, parent, false)
        return ResultViewHolder(view, onItemClickListener, onItemKeyListener)
    }

    override fun onBindViewHolder(holder: ResultViewHolder, position: Int) {
        val item = items[position]
        // A null poster skips loading and clears the image a recycled holder last showed.
        item.posterPath?.let { AppUtils.loadImageAllRounded(it, holder.getPosterView()) }
            ?: holder.getPosterView().setImageDrawable(null)
        holder.getTitleView().text = item.titleFa
        // Both badges get a visibility on every bind, so recycled rows never keep old badges.
        // isSeries must be exactly true, so null hides the series icon. The series icon collapses
        // with GONE, while the dubbing icon uses INVISIBLE and keeps its space.
        if (item.isSeries == true) holder.getSeriesIcon().visibility = View.VISIBLE else holder.getSeriesIcon().visibility = View.GONE
        if (item.defaultVoice.equals("1")) holder.getDubbingIcon().visibility = View.VISIBLE else holder.getDubbingIcon().visibility = View.INVISIBLE
        // Titles from the country "IR" never show the dubbing badge
        if (item.country == "IR") holder.getDubbingIcon().visibility = View.INVISIBLE
    }

    override fun getItemCount(): Int = items.size

    override fun getItemId(i: Int): Long = i.toLong()
}
