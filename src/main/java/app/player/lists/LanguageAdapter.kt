/*
 * Lists subtitle languages in the player settings. Each row's label is the language name looked up
 * by languageId in languageResponse, or the off label for id -1. The row's background shows
 * whether that subtitle is selected. Rows are created as LanguageHolder with the same subtitle
 * list and listener, so a click reports the position and list back to the caller.
 */
package app.player.lists

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model2.LanguageResponse
import app.model2.Subtitle
import app.util.AppUtils
import ir.fensadex.R

class LanguageAdapter(
    private val list: List<Subtitle>,
    private val languageResponse: List<LanguageResponse>,
    private var onItemClickListener: LanguageHolder.OnLanguageClickListener,
) : RecyclerView.Adapter<LanguageHolder>() {
    /**
     * Item ids equal positions. They only take effect if stable ids are turned on for this
     * adapter.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageHolder {
        return LanguageHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.setting_player_list_items, parent, false),
            onItemClickListener,
            list
        )
    }


    override fun onBindViewHolder(holder: LanguageHolder, position: Int) {
        // With only one subtitle in the list, the row's button is disabled.
        if (list.size == 1) {
            holder.radioButton.isEnabled = false
        }


        // A row with a null languageId keeps the holder's previous text and background. For id -1
        // the name lookup runs first and is then replaced by the off label.
        list[position].languageId?.let {
            holder.radioButton.text = AppUtils.getLanguageName(it, languageResponse)

            list[position].languageId?.let { id ->
                if (id == -1)
                    holder.radioButton.text = "خاموش"
            }

            if (list[position].isSelected()) {
                holder.itemView.setBackgroundResource(R.drawable.item_selector_button_select)
            } else {
                holder.itemView.setBackgroundResource(R.drawable.item_selector_button_unselect)
            }
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }
}
