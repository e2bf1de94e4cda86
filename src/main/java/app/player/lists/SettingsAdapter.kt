/*
 * Shows audio choices as VoiceItem rows in the shared settings layout. Each row is labelled with
 * its language, and the selected row gets a different background. Rows are built as
 * VoiceViewHolder with the same list and OnVoiceSelectedListener, which handle the clicks.
 */
package app.player.lists

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.player.options.VoiceItem
import ir.fensadex.R

class SettingsAdapter(
    private val list: List<VoiceItem>,
    private var onItemClickListener: VoiceViewHolder.OnVoiceSelectedListener,
) : RecyclerView.Adapter<VoiceViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoiceViewHolder {
        return VoiceViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.setting_player_list_items, parent, false),
            onItemClickListener,
            list
        )
    }

    override fun onBindViewHolder(holder: VoiceViewHolder, position: Int) {
        // A one-item list disables the button, since there is no other voice to pick.
        if (list.size == 1) {
            holder.getRadioButton().isEnabled = false
        }
        holder.getRadioButton().text = list[position].language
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
