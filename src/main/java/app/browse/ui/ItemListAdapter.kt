/*
 * Shows FacetRecord names in a RecyclerView whose contents are replaced as a whole by setItems.
 * The adapter owns one ArrayList and gives the same instance to every holder, so clicks look up
 * the current record by adapter position. A click reports both the position and the record to the
 * lambda passed to the constructor.
 */
package app.browse.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.FilterItemBinding
import ir.fensadex.R
import app.model2.FacetRecord

class ItemListAdapter(
    private val onItemClickListener: (Int, FacetRecord) -> Unit
) : RecyclerView.Adapter<ItemListAdapter.BindingViewHolder>() {
    /**
     * Holders keep a reference to this same object, so setItems must clear and refill it in place;
     * replacing it with a new list would leave existing holders reading stale data.
     */
    private val list = ArrayList<FacetRecord>()

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        if (position == 0) {
            // Moving up from the first item goes to the genres button
            val currentItem = list[position]
            holder.bind(currentItem)

            // Only the first row leads up to the genres button.
            holder.itemView.nextFocusUpId = R.id.btn_genres
        } else {
            val currentItem = list[position]
            holder.bind(currentItem)
            // This reset is needed because a recycled holder that once held position 0 would
            // otherwise still jump to the genres button.
            holder.itemView.nextFocusUpId = View.NO_ID
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return BindingViewHolder(
            FilterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            list,
            onItemClickListener
        )
    }

    fun setItems(newItems: List<FacetRecord>) {
        this.list.clear()
        this.list.addAll(newItems)
        // Refreshes every row, since no finer change information is worked out.
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class BindingViewHolder(
        private val binding: FilterItemBinding,
        private var list: List<FacetRecord>,
        private val onItemClickListener: (Int, FacetRecord) -> Unit
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            itemView.setOnClickListener(this)
        }

        fun bind(currentItem: FacetRecord) {
            binding.nameText.text = currentItem.name
        }

        override fun onClick(view: View?) {
            // The position is NO_POSITION while the item is being removed or is not yet laid out.
            // Returning early avoids an out-of-range lookup in list.
            if (adapterPosition == RecyclerView.NO_POSITION) return
            onItemClickListener(adapterPosition, list[adapterPosition])
        }
    }
}
