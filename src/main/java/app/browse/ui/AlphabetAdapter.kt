/*
 * Builds an on-screen keyboard grid from a list of strings for D-pad navigation, with special
 * cells fixed at hard-coded positions. getItemViewType gives position 44 a space layout and
 * positions 45 and 46 an empty layout, and onCreateViewHolder inflates the layout for that type.
 * onBindViewHolder then fills each cell's text and sets its focus rules. Position 47 keeps the
 * normal layout but shows the delete drawable instead of text. Cells at positions divisible by 6
 * set inputFocused on the search fragment (the kids one when isKid is true) when D-pad right is
 * pressed.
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

class AlphabetAdapter(
    private val list: List<String>,
    private var onItemClickListener: AlphabetViewHolder.AlphabetClickListener,
    private val context: Context,
    private val isKid: Boolean = false
) : RecyclerView.Adapter<AlphabetViewHolder>() {
    /**
     * Starts true and is cleared after the first focus request, so focus is taken only once for
     * each adapter instance, not every time position 0 is bound again.
     */
    private var initFlag = true

    override fun onBindViewHolder(holder: AlphabetViewHolder, position: Int) {
        val currPos = position
        // Positions 42 and above move down to the genres button. The NO_ID branch matters because
        // holders are recycled and would otherwise keep the target from an earlier position.
        holder.itemView.nextFocusDownId = if (currPos >= 42) R.id.btn_genres else View.NO_ID
        // The tag is the raw list string even for the space and delete cells, whose visible text
        // is cleared below.
        holder.itemView.tag = list[position]

        // Focus on the first item in the list on first load
        if (currPos == 0 && initFlag) {
            holder.itemView.requestFocus()
            initFlag = false
        }

        // Different Layouts
        if (currPos == 44) {
            // Disabled space
            holder.textView.text = ""
        } else if (currPos == 47) {
            // Delete last
            holder.textView.text = ""
            holder.textView.setBackgroundResource(R.drawable.delete)
        } else {
            // Else set normal char
            holder.textView.text = list[position]
        }
        if (isKid) {
            // The kids background replaces the layout's own background for every cell when isKid
            // is true.
            holder.relativeLayout.setBackgroundResource(R.drawable.item_selector_button_unselect_kids)
        }
        // For example, positions 0, 6, 12 and 42 get the listener, and positions 1 to 5 do not.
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
                // Returning false leaves the key event unconsumed, so normal focus movement still
                // runs after the flag is set.
                false
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlphabetViewHolder {
        return when (viewType) {
            1 -> {
                val itemView: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.alphabet_list_item_space_persian, parent, false)
                AlphabetViewHolder(itemView, onItemClickListener, context)
            }

            2 -> {
                val itemView1: View =
                    LayoutInflater.from(parent.context).inflate(R.layout.alphabet_list_item_null, parent, false)
                AlphabetViewHolder(itemView1, onItemClickListener, context)
            }

            else -> {
                val itemView2: View =
                    LayoutInflater.from(parent.context).inflate(R.layout.alphabet_list_item, parent, false)
                AlphabetViewHolder(itemView2, onItemClickListener, context)
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Position 44 gives 1, 45 and 46 give 2, and every other position gives 0, including the
     * delete cell at 47.
     */
    override fun getItemViewType(position: Int): Int {
        var type = 0
        if (position == 44) {
            type = 1
        }
        // Null view
        if (position == 45 || position == 46) {
            type = 2
        }
        return type
    }
}
