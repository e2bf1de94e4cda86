/*
 * Holds one episode row, looks up its views once and exposes them through getters for
 * EpisodeAdapter's bind step. The holder is itself the row's click and focus listener. Focus
 * changes run AppUtils animations, and clicks forward the current position and the shared list to
 * the OnEpisodeClickListener. Several views are typed nullable and the adapter reaches them with
 * safe calls, so a layout without those ids still binds.
 */
package app.series

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model2.MovieDetailResponse
import app.util.AppUtils
import ir.fensadex.R

class EpisodeViewHolder(
    itemView: View,
    private var onEpizodClickListener: OnEpisodeClickListener,
    private val epizodlist: List<MovieDetailResponse>
) : RecyclerView.ViewHolder(itemView),
    View.OnClickListener,
    View.OnFocusChangeListener {
    interface OnEpisodeClickListener {
        /**
         * The default body is empty, so an implementation that does not override it turns clicks
         * into a no-op.
         */
        fun onEpisodeClick(position: Int, epizodlist: List<MovieDetailResponse>) {}
    }

    /**
     * Kotlin runs this block before the view fields declared below are assigned. It touches only
     * itemView; any use of those fields here would read them before findViewById has run.
     */
    init {
        itemView.setOnClickListener(this)
        itemView.onFocusChangeListener = this
    }

    /**
     * On gaining focus the row animates in and requests focus again. On losing focus it animates
     * out and clears its focus.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            AppUtils.animateIn(itemView)
            itemView.requestFocus()
        } else {
            AppUtils.animateOut(itemView)
            itemView.clearFocus()
        }
    }

    private var url: ImageView = itemView.findViewById(R.id.img_poster)
    private var textName: TextView = itemView.findViewById(R.id.txt_movie_name)
    private var durationTxt: TextView? = itemView.findViewById(R.id.durationTxt)
    private var isWatchedImg: ImageView? = itemView.findViewById(R.id.isWatchedImg)
    private var durationBgView: View? = itemView.findViewById(R.id.durationBgView)
    private var txtBadge: TextView? = itemView.findViewById(R.id.tvBadge)
    private var playImg: ImageView? = itemView.findViewById(R.id.img_play)

    fun getDurationBackground(): View? {
        return durationBgView
    }

    fun getDurationText(): TextView? {
        return durationTxt
    }

    fun getNameView(): TextView {
        return textName
    }

    fun getBadgeView(): TextView? {
        return txtBadge
    }

    fun getPosterView(): ImageView {
        return url
    }

    fun getWatchedIcon(): ImageView? {
        return isWatchedImg
    }

    fun getPlayIcon(): ImageView? {
        return playImg
    }


    /**
     * Position comes from bindingAdapterPosition at click time, indexing into the list shared with the adapter.
     */
    override fun onClick(view: View?) {
        onEpizodClickListener.onEpisodeClick(bindingAdapterPosition, epizodlist)
    }

}
