/*
 * Holds one menu row's icon and title views and acts as that row's click, key and focus listener,
 * all registered once in init. bind refreshes the icon, title and selected state whenever the
 * adapter rebinds the row. Every event is forwarded with bindingAdapterPosition, so handlers can
 * look up the row's model in the adapter's list.
 */
package kidsmain

import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.MenuModel
import ir.fensadex.R

/**
 * One row of the kids side menu: it listens for the row's click, keys and focus and hands them on
 * with the row's position.
 */
class MainMenuListener(
    itemView: View,
    private val menuItemClickListener: MenuItemClickListener,
    private val itemKeyListener: ItemKeyListener,
    private val menuFocusListener: MenuFocusListener
) : RecyclerView.ViewHolder(itemView), View.OnClickListener, View.OnKeyListener,
    View.OnFocusChangeListener {

    private val imageView: ImageView = itemView.findViewById(R.id.menu_icon)
    private val textView: TextView = itemView.findViewById(R.id.menu_title)

    /**
     * Registered once per holder; when the holder is rebound to another position, no new listeners
     * are needed, because each event reads the position at that moment.
     */
    init {
        itemView.setOnClickListener(this)
        itemView.setOnKeyListener(this)
        itemView.onFocusChangeListener = this
    }

    fun bind(item: MenuModel) {
        imageView.setImageResource(item.image)
        textView.text = item.name
        // A change to the caller's selected flag shows only after this row is rebound.
        itemView.isSelected = item.selected
    }

    override fun onClick(v: View?) {
        // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) when the row no longer has an
        // adapter position, and that -1 is passed on unchanged.
        menuItemClickListener.onMenuItemClicked(bindingAdapterPosition, textView, imageView)
    }

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        itemKeyListener.bindItemKeys(v, keyCode, event, bindingAdapterPosition, itemView)
        // Never consumes the key, leaving focus movement to the system.
        return false
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        menuFocusListener.onMenuFocusChanged(bindingAdapterPosition, v, hasFocus)
    }

    interface MenuItemClickListener {
        fun onMenuItemClicked(position: Int, textView: TextView, imageView: ImageView)
    }

    interface ItemKeyListener {
        /**
         * The default body does nothing, so implementers override only when they need key
         * handling.
         */
        fun bindItemKeys(view: View?, keyCode: Int, event: KeyEvent?, position: Int, itemView: View) {}
    }

    interface MenuFocusListener {
        fun onMenuFocusChanged(position: Int, item: View?, hasFocus: Boolean)
    }
}
