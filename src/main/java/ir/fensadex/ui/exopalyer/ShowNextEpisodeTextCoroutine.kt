/*
 * Writes the formatted next-episode count into the label, if it exists.
 */
package ir.fensadex.ui.exopalyer

import ir.fensadex.R

suspend fun showNextEpisodeText(activity: PlayerActivity, num: Int) {
    // A null label makes this call do nothing.
    activity.getNextEpisodeTxt()?.apply {
        text = activity.getString(R.string.next_episode, num.toString())
    }
}
