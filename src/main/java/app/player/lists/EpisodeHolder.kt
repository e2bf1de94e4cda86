/*
 * Holds the views of one episode row and turns its events into callbacks. A click reports the
 * adapter position and the whole episode list to OnEpisodeClickListener. Gaining or losing focus
 * runs the focused or unfocused animation on the row.
 */
package app.player.lists

import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model2.Episode
import app.util.AppUtils
import ir.fensadex.R

class EpisodeHolder constructor(
    itemView: View,
    private val epizodlist: List<Episode>,
    private var onEpisodesClickListener: OnEpisodeClickListener,
) : RecyclerView.ViewHolder(itemView), View.OnClickListener, View.OnFocusChangeListener,
    View.OnKeyListener {
    var imgEpisode: ImageView = itemView.findViewById(R.id.iv_episode_background)
    var txtEpisode: TextView = itemView.findViewById(R.id.tv_episode_title)
    private var main: LinearLayout = itemView.findViewById(R.id.main_layout)

    init {
        itemView.setOnClickListener(this)
        itemView.setOnFocusChangeListener(this)
    }

    /**
     * On gaining focus, onKey is called with keyCode 0 and a null event. It only returns false, so
     * the focus animation is the only visible effect.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            onKey(v, 0, null)
            itemView.let { AppUtils.animateFocused(it) }
        } else {
            itemView.let { AppUtils.animateNotFocused(it) }
        }
    }

    /**
     * bindingAdapterPosition is passed on unchecked, so it can be RecyclerView.NO_POSITION when
     * the row is not bound.
     */
    override fun onClick(v: View?) {
        onEpisodesClickListener.onEpisodeClick(bindingAdapterPosition, epizodlist)
    }

    /**
     * Always returns false, so no key event is consumed here.
     */
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {

        return false
    }

    /**
     * Receives the list instance the adapter was built with, so the listener looks up the clicked
     * episode itself.
     */
    interface OnEpisodeClickListener {
        fun onEpisodeClick(position: Int, episodes: List<Episode>)
    }

}
