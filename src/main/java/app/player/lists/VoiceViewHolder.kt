/*
 * Holds one voice row and forwards taps on its text view to the listener, passing the holder's
 * current adapter position together with the full voice list it was built with.
 */
package app.player.lists

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.player.options.VoiceItem
import ir.fensadex.R

class VoiceViewHolder(
        itemView: View,
        private val onItemClickListener: OnVoiceSelectedListener,
        private val list: List<VoiceItem>
) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    private val radioButton: TextView = itemView.findViewById(R.id.rb_voices)

    init {
        radioButton.setOnClickListener(this)
    }

    fun getRadioButton(): TextView{
        return radioButton
    }

    override fun onClick(p0: View?) {
        val id = p0?.id
        if(id == R.id.rb_voices) onItemClickListener.onVoiceSelected(adapterPosition, list)
    }

    interface OnVoiceSelectedListener {
        /**
         * The default body is empty, so implementers override it only when they need to react.
         */
        fun onVoiceSelected(position: Int, list: List<VoiceItem>){}
    }

}
