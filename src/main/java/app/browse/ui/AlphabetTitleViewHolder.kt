/*
 * Holds one letter cell in an alphabet list. A click reports the holder's adapter position, the
 * cell's current text and the TextView to the supplied listener. Focus changes turn the text white
 * when the cell gains focus and the default grey colour resource when it loses focus. The init
 * block wires both listeners onto the item view, so the holder needs no extra setup after
 * construction.
 */
package app.browse.ui

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ir.fensadex.R

class AlphabetTitleViewHolder(itemView: View, private var onItemClickListener: AlphabetTitleClickListener, private val context: Context) : RecyclerView.ViewHolder(itemView), View.OnClickListener, View.OnFocusChangeListener {

    val title: TextView = itemView.findViewById(R.id.txt_item_alphabet)
    var relativeLayout: RelativeLayout = itemView.findViewById(R.id.layout_main)
        private set

    override fun onClick(v: View?) {
        // The text is read at click time, so it reflects whatever was last bound into title.
        onItemClickListener.onAlphabetTitleClick(adapterPosition, title.text.toString(), title)
    }

    interface AlphabetTitleClickListener {
        fun onAlphabetTitleClick(position: Int, action: String, textView: TextView?)
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus)
            title.setTextColor(Color.WHITE)
        else
            title.setTextColor(context.resources.getColor(R.color.default_grey))
    }

    init {
        itemView.setOnClickListener(this)
        itemView.onFocusChangeListener = this

    }
}
