/*
 * Binds the caller's MenuModel list to side-menu rows. Each row is inflated from item_kids_menu
 * and wrapped in a MainMenuListener that carries the three listeners, and binding hands the row
 * the model at its position. Size and content are read from the list on each call.
 */
package kidsmain

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.MenuModel
import ir.fensadex.R

/**
 * The kids side menu. It shows the caller's list as it is; the caller notifies after changing a
 * row's icon or selection.
 */
class MainMenuAdapter(
    private val context: Context,
    private val list: MutableList<MenuModel>,
    private val menuItemClickListener: MainMenuListener.MenuItemClickListener,
    private val itemKeyListener: MainMenuListener.ItemKeyListener,
    private val menuFocusListener: MainMenuListener.MenuFocusListener
) : RecyclerView.Adapter<MainMenuListener>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainMenuListener {
        // Inflates with the adapter's own context; attachToRoot is false because RecyclerView adds
        // the view itself.
        val view = LayoutInflater.from(context).inflate(R.layout.item_kids_menu, parent, false)
        return MainMenuListener(view, menuItemClickListener, itemKeyListener, menuFocusListener)
    }

    override fun onBindViewHolder(holder: MainMenuListener, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size

    /**
     * The menu never changes order, so a row's position serves as its id.
     */
    override fun getItemId(position: Int): Long = position.toLong()
}
