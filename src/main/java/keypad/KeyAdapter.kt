/*
 * Shows a fixed list of MenuKey items as keypad buttons in a RecyclerView and passes each tapped
 * key to the supplied callback. The adapter gives the callback to every holder it creates. Each
 * bind sets the label and a fresh click listener, so a recycled row reports its current key.
 */
package keypad

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.binding.ItemAlphabetBinding

import app.model.MenuKey

import ir.fensadex.R

class KeyAdapter(
    private val keys: List<MenuKey>,
    private val onKeyClick: (MenuKey) -> Unit
) :
    RecyclerView.Adapter<KeyAdapter.KeyHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KeyHolder {
        val rowView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_number_keyboard, parent, false)
        return KeyHolder(rowView, onKeyClick)
    }

    override fun getItemCount() = keys.size

    override fun onBindViewHolder(holder: KeyHolder, position: Int) {
        holder.bind(keys[position])
    }

    class KeyHolder(
        itemView: View,
        private val onKeyClick: (MenuKey) -> Unit
    ) :
        RecyclerView.ViewHolder(itemView) {

        /**
         * The inflated row is bound as ItemAlphabetBinding, so that layout must contain
         * txtItemAlphabet.
         */
        private val binding = ItemAlphabetBinding.bind(this.itemView)

        fun bind(item: MenuKey) {
            binding.txtItemAlphabet.text = item.label
            binding.root.setOnClickListener {
                onKeyClick(item)
            }
        }
    }
}
