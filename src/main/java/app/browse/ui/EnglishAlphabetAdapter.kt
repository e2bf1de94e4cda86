/*
 * Builds the English keyboard grid: a RecyclerView adapter over a list of strings, with special
 * cells fixed at hard-coded positions. getItemViewType marks position 37 as a space and positions
 * 38 to 40 as empty cells, and onCreateViewHolder inflates the layout for each type.
 * onBindViewHolder sets text, focus and key handling for each position, and position 41 shows the
 * delete drawable. Cells at positions divisible by 6 mark the search input as focused when D-pad
 * right is pressed, on the kids search fragment or the normal one depending on isKid.
 */
package app.browse.ui

import android.content.Context
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ui.filter.SearchFragment
import ir.fensadex.R
import app.kids.search.KidsSearchFragment

class EnglishAlphabetAdapter(
    private val list: List<String>,
    private var onItemClickListener: AlphabetTitleViewHolder.AlphabetTitleClickListener,
    private val context: Context,
    private val isKid: Boolean = false
) : RecyclerView.Adapter<AlphabetTitleViewHolder>() {

    override fun onBindViewHolder(holder: AlphabetTitleViewHolder, position: Int) {
        val currPos = position
        // No flag guards this, so focus is requested again whenever position 0 is bound, including
        // when it is rebound after scrolling.
        if (currPos == 0) {

            // Focus on the first item in the list
            holder.itemView.requestFocus()
        }
        // Positions 36 and above lead down to the genres button. Other positions are reset to
        // NO_ID so a recycled holder does not keep an old target.
        holder.itemView.nextFocusDownId = if (currPos >= 36) R.id.btn_genres else View.NO_ID

        // Different Layouts
        if (currPos == 37) {
            // Disabled space
            holder.title.text = ""
        } else if (currPos == 41) {
            // Delete last
            holder.title.text = ""
            // The delete cell uses the normal layout type (0) and is told apart only by this
            // background and its blank text.
            holder.title.setBackgroundResource(R.drawable.delete)
        } else {
            // Else set normal char
            holder.title.text = list[position]
        }
        if (isKid) {
            holder.relativeLayout.setBackgroundResource(R.drawable.item_selector_button_unselect_kids)
        }
        // Position 0 also satisfies currPos % 6 == 0. Matching positions are 0, 6, 12 through 36.
        if (currPos == 0 || currPos % 6 == 0) {
            holder.itemView.setOnKeyListener { view: View?, keyCode: Int, keyEvent: KeyEvent ->
                if (keyEvent.action == KeyEvent.ACTION_DOWN) {
                    when (keyCode) {
                        KeyEvent.KEYCODE_DPAD_RIGHT -> {
                            if (isKid) KidsSearchFragment.getInstance().inputFocused =
                                true else SearchFragment.getInstance().inputFocused = true
                        }
                    }
                }
                // Returning false lets the D-pad event carry on to default focus handling.
                false
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlphabetTitleViewHolder {
        return when (viewType) {
            1 -> {
                val itemView: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.alphabet_list_item_space_english, parent, false)
                AlphabetTitleViewHolder(itemView, onItemClickListener, context)
            }

            2 -> {
                val itemView1: View =
                    LayoutInflater.from(parent.context).inflate(R.layout.alphabet_list_item_null, parent, false)
                AlphabetTitleViewHolder(itemView1, onItemClickListener, context)
            }

            else -> {
                val itemView2: View =
                    LayoutInflater.from(parent.context).inflate(R.layout.alphabet_list_item, parent, false)
                AlphabetTitleViewHolder(itemView2, onItemClickListener, context)
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Position 37 gives 1, positions 38 to 40 give 2, and all other positions give 0.
     */
    override fun getItemViewType(position: Int): Int {
        var type = 0
        if (position == 37) {
            type = 1
        }
        // Null view
        if (position == 38 || position == 39 || position == 40) {
            type = 2
        }
        return type
    }
}
