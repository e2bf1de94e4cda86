/*
 * Works like the alphabet title holder but reports through its own
 * AlphabetClickListener.onItemClick, passing the adapter position, the bound text and the TextView
 * itself. Gaining or losing focus switches the text between white and the default grey colour
 * resource.
 */
package app.browse.ui

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ir.fensadex.R

class AlphabetViewHolder(itemView: View, private var onItemClickListener: AlphabetClickListener, private val context: Context) : RecyclerView.ViewHolder(itemView), View.OnClickListener, View.OnFocusChangeListener {
    var textView: TextView = itemView.findViewById(R.id.txt_item_alphabet)
        private set
    var relativeLayout: RelativeLayout = itemView.findViewById(R.id.layout_main)
        private set

    override fun onClick(v: View?) {
        // adapterPosition can be RecyclerView.NO_POSITION (-1) if the click arrives while the
        // holder is being removed or rebound.
        onItemClickListener.onItemClick(adapterPosition, textView.text.toString(), textView)
    }

    interface AlphabetClickListener {
        fun onItemClick(position: Int, action: String, textView: TextView?)
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus)
            textView.setTextColor(Color.WHITE)
        else
            textView.setTextColor(context.resources.getColor(R.color.default_grey))
    }

    init {
        itemView.setOnClickListener(this)
        itemView.onFocusChangeListener = this
    }

}
