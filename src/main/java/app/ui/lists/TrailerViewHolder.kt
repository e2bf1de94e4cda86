/*
 * Holds one screenshot thumbnail and play icon, and acts as its row's click and focus listener.
 * Focus runs the in or out animation. A click reports the position, the thumbnail view and both
 * lists the adapter shared with it.
 */
package app.ui.lists

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.model.TrailerScreenshotModel
import app.util.AppUtils
import ir.fensadex.R

class TrailerViewHolder(
    itemView: View,
    private val onItemClickListener: OnScreenshotClickListener,
    private val list: List<TrailerScreenshotModel>,
    private val listScreenshots: List<String>
) : RecyclerView.ViewHolder(itemView), View.OnClickListener, View.OnFocusChangeListener {

    private val thumbnailView: ImageView = itemView.findViewById(R.id.img_screen_trailer)
    private val playerIcon: ImageView = itemView.findViewById(R.id.img_player)

    init {
        itemView.setOnClickListener(this)
        itemView.onFocusChangeListener = this
    }

    /**
     * The lists are the same references the adapter binds from, so the position indexes the entry
     * shown in this row.
     */
    override fun onClick(view: View?) {
        onItemClickListener.onScreenshotClick(adapterPosition, thumbnailView, list, listScreenshots)
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) AppUtils.animateIn(itemView) else AppUtils.animateOut(itemView)
    }

    interface OnScreenshotClickListener {
        fun onScreenshotClick(position: Int, imageView: ImageView?, list: List<TrailerScreenshotModel>, listScreenshots: List<String>)
    }

    fun getThumbnailView(): ImageView = thumbnailView
    fun getPlayerIcon(): ImageView = playerIcon
}
