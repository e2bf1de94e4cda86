/*
 * Adapts a fixed list of Cast entries to a RecyclerView by inflating cast_list_item rows and
 * giving each holder the optional click callback; all binding work is done by CastViewHolder.bind.
 */
package app.ui.lists

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model2.Cast
import ir.fensadex.R

class CastListAdapter(
    private val context: Context,
    private val list: List<Cast>,
    private val itemClick: ((Cast) -> Unit)?
) : RecyclerView.Adapter<CastViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CastViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.cast_list_item, parent, false)
        return CastViewHolder(view, itemClick)
    }

    override fun onBindViewHolder(holder: CastViewHolder, position: Int) {
        holder.bind(list[position])
    }

    /**
     * The count comes from the constructor list, which the adapter never changes.
     */
    override fun getItemCount(): Int = list.size
}
