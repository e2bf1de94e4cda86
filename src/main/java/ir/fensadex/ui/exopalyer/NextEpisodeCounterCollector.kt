/*
 * Drives the next-episode countdown: each emitted counter updates the label, and reaching zero
 * hides the panel and starts playback of the given episode.
 */
package ir.fensadex.ui.exopalyer

import android.content.Intent
import app.model2.Episode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

internal class NextEpisodeCounterCollector(
    private val activity: PlayerActivity,
    private val episode: Episode,
) : FlowCollector<Int> {
    override suspend fun emit(counter: Int) {
        // Only the label update is switched to the main dispatcher.
        withContext(Dispatchers.Main) {
            showNextEpisodeText(activity, counter)
        }
        // Countdown finished: hide the panel and open the next episode
        if (counter == 0) {
            activity.showNextEpisodePanel(false)
            // The new activity gets the episode id and FLAG_ACTIVITY_CLEAR_TOP.
            PlayerActivity.start(activity, episode.id, Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }
}
