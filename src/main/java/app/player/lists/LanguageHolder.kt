/*
 * Holds one subtitle row and forwards clicks on its button, not on the whole row, to
 * OnLanguageClickListener with the adapter position and the subtitle list.
 */
package app.player.lists

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model2.Subtitle
import ir.fensadex.R

class LanguageHolder(
    itemView: View,
    private var onItemClickListener: OnLanguageClickListener,
    private var list: List<Subtitle>,
) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
    var radioButton: TextView = itemView.findViewById(R.id.rb_voices)

    init {
        radioButton.setOnClickListener(this)
    }

    /**
     * onLanguageClick has an empty default body, so an implementer that does not override it
     * ignores the click.
     */
    interface OnLanguageClickListener {
        fun onLanguageClick(position: Int, list: List<Subtitle>)
        {}
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rb_voices -> {
                onItemClickListener.onLanguageClick(bindingAdapterPosition, list)
            }

        }
    }

}
