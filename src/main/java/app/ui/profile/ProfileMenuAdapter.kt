/*
 * Shows a list of strings in a RecyclerView, one inflated row per string, and passes a row's
 * position to the supplied callback when it is clicked. The adapter holds the list and a one-time
 * selection flag. Each view holder sets its title and click listener again on every bind.
 */
package app.ui.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.TextViewRootBinding
import ir.fensadex.R

class ProfileMenuAdapter(
    private val menuItems: List<String>,
    private val onClick: (Int) -> Unit
) : RecyclerView.Adapter<ProfileMenuAdapter.MenuViewHolder>() {

    // Marks the first item as selected on the initial bind only
    private var isFirstTime = true
    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        holder.bindTitle(menuItems[position])
        // The flag clears only when position 0 binds, so if other rows bind first the check
        // repeats until row 0 appears.
        if (isFirstTime) {
            if (position == 0) {
                holder.itemView.isSelected = true
                isFirstTime = false
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_profile_menu, parent, false)
        return MenuViewHolder(view, onClick)
    }

    override fun getItemCount(): Int = menuItems.size


    class MenuViewHolder(
        parent: View,
        private val onClick: (Int) -> Unit
    ) :
        RecyclerView.ViewHolder(parent) {

        private val binding = TextViewRootBinding.bind(parent)

        fun bindTitle(title: String) {
            with(binding) {
                root.text = title
                root.setOnClickListener {
                    // The position is read at click time, not bind time, so it can be
                    // RecyclerView.NO_POSITION while the layout is changing.
                    onClick.invoke(adapterPosition)
                }
            }
        }
    }
}
