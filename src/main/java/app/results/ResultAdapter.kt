/*
 * Binds a mutable list of Item records to result rows in a RecyclerView. Rows are built by
 * ResultViewHolder, which gets the same click and key listeners passed to this adapter. Those
 * listeners receive a position, not an item, so they must index into the same list this adapter
 * reads.
 */
package app.results

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ir.fensadex.R
import app.model2.Item
import app.util.AppUtils

class ResultAdapter(
    private val listAll: MutableList<Item>,
    private val context: Context,
    private var onItemClickListener: ResultViewHolder.ItemClickListener,
    private var onKeyListener: ResultViewHolder.ItemKeyListener
) : RecyclerView.Adapter<ResultViewHolder>() {

    /**
     * Appends to the list without notifying the adapter, so the caller must call a notify method
     * afterwards before the new rows can appear.
     */
    fun addItems(list: List<Item>){
        listAll.addAll(list)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.result_list_item, parent, false)
        return ResultViewHolder(view, onItemClickListener, onKeyListener)
    }


    override fun getItemCount(): Int {
        return listAll.size
    }

    /**
     * The id is just the row index, so a given item's id changes if items are inserted before it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onBindViewHolder(holder: ResultViewHolder, position: Int) {
        val item = listAll[position]
        // With a null poster nothing is loaded and the image view is cleared.
        item.posterPath?.let {
            AppUtils.loadImageAllRounded(
                it,
                holder.getImageView()
            )
        } ?: holder.getImageView().setImageDrawable(null)
        holder.getTvTitle().text = item.titleFa


        // A null isSeries counts as false, which hides the series icon with GONE and frees its
        // space.
        if (item.isSeries == true) {
            holder.getIvSeries().visibility = View.VISIBLE
        } else {
            holder.getIvSeries().visibility = View.GONE
        }
        // Any "1" in the string counts, so "0,1" shows the icon. A null value hides it with
        // INVISIBLE, which keeps its layout space.
        if (item.defaultVoice?.contains("1") == true) {
            holder.getIvDubbing().visibility = View.VISIBLE
        } else {
            holder.getIvDubbing().visibility = View.INVISIBLE
        }

        // Runs after the dubbing check, so an item whose country is "IR" never shows the dubbing
        // icon, even when its defaultVoice contains "1".
        if (item.country == "IR") {
            holder.getIvDubbing().visibility = View.INVISIBLE
        }


    }

}
