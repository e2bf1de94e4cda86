/*
 * Holds one QualityItem row and forwards clicks on its rb_voices button to OnVoiceClickListener
 * with the adapter position and the whole list.
 */
package app.player.lists

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.player.options.QualityItem
import ir.fensadex.R

class VoiceHolder(
    itemView: View,
    private var onItemClickListener: OnVoiceClickListener,
    private var list: List<QualityItem>,
) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
    var radioButton: TextView = itemView.findViewById(R.id.rb_voices)

    init {
        radioButton.setOnClickListener(this)
    }

    /**
     * onVoiceClick has an empty default body, so a listener that does not override it ignores the
     * click.
     */
    interface OnVoiceClickListener {
        fun onVoiceClick(position: Int, list: List<QualityItem>)
        {}
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rb_voices -> {
                onItemClickListener.onVoiceClick(bindingAdapterPosition, list)
            }

        }
    }

}
