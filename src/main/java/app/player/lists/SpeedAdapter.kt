/*
 * Shows playback speeds as a list and reports a click as the speed string and its position. bind
 * stores both values as view tags, and the click listener set in onCreateViewHolder reads them
 * back, so a click uses the latest bind. selectedSpeedPosition is fixed at construction and only
 * decides which row is marked selected.
 */
package app.player.lists

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.TextViewBinding
import app.util.toPersianDigits
import ir.fensadex.R

class SpeedAdapter(
    private var list: ArrayList<String>,
    private var selectedSpeedPosition: Int,
    private val itemClick: (String, Int) -> Unit,
) : RecyclerView.Adapter<SpeedAdapter.SpeedHolder>() {
    private fun onSpeedClick(view: View) {
        val speed = view.getTag(R.id.TAG_SPEED)
        val position = view.getTag(R.id.TAG_SPEED_POSITION)
        // The tags are written in bind, so a view that was never bound is ignored instead of
        // failing the cast.
        if (speed is String && position is Int) {
            itemClick.invoke(speed, position)
        }
    }

    override fun onBindViewHolder(holder: SpeedHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpeedHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_play_speed, parent, false)
        val holder = SpeedHolder(view)
        // The click listener is set once per holder at creation. It reads the item from the view's
        // tags, which bind refreshes on each bind.
        holder.itemView.setOnClickListener {
            onSpeedClick(it)
        }
        return holder
    }

    /**
     * Read by SpeedHolder.bind to pick the row marked selected. The value never changes after
     * construction.
     */
    fun getSelectedSpeedPosition(): Int {
        return selectedSpeedPosition
    }

    override fun getItemCount() = list.size

    /**
     * An inner class, so bind can reach the adapter's selected position.
     */
    inner class SpeedHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding: TextViewBinding = TextViewBinding.bind(itemView)

        fun bind(item: String) {

            // The first row takes focus whenever it is bound, so focus starts at the top of the
            // list.
            if (layoutPosition == 0) itemView.requestFocus()
            if (layoutPosition == getSelectedSpeedPosition()) itemView.isSelected = true
            // The speed "1" uses the normal string, and any other value fills the numbered speed
            // string. Both are then converted to Persian digits.
            if (item == "1") {
                val string = itemView.context.getString(R.string.normal, item)
                binding.textView.text = string.toPersianDigits()
            } else {
                val string = itemView.context.getString(R.string.play_speed_num, item)
                binding.textView.text = string.toPersianDigits()
            }
            itemView.setTag(R.id.TAG_SPEED, item)
            // absoluteAdapterPosition is stored, so the click reports the position within the
            // whole adapter chain.
            itemView.setTag(R.id.TAG_SPEED_POSITION, absoluteAdapterPosition)
        }
    }
}
