/*
 * Lists QualityItem options in the shared settings layout. Each row shows the item's title and a
 * selected or unselected background. VoiceHolder rows share this list and OnVoiceClickListener, so
 * a click reports the position and list back.
 */
package app.player.lists

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.player.options.QualityItem
import ir.fensadex.R

class VoiceAdapter(
    private val list: List<QualityItem>,
    private var onItemClickListener: VoiceHolder.OnVoiceClickListener,
) : RecyclerView.Adapter<VoiceHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoiceHolder {
        return VoiceHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.setting_player_list_items, parent, false),
            onItemClickListener,
            list
        )
    }

    override fun onBindViewHolder(holder: VoiceHolder, position: Int) {
        // With only one option there is nothing to switch to, so that row's button is disabled.
        if (list.size == 1) {
            holder.radioButton.isEnabled = false

        }
        holder.radioButton.text = list[position].title
        if (list[position].itemSelected) {
            holder.itemView.setBackgroundResource(R.drawable.item_selector_button_select)
        } else {
            holder.itemView.setBackgroundResource(R.drawable.item_selector_button_unselect)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
