/*
 * Waits the given milliseconds, then reports watch time for any pending event.
 */
package ir.fensadex.ui.exopalyer

import kotlinx.coroutines.delay

suspend fun submitEventTimer(activity: PlayerActivity, time: Long) {
    delay(time)
    val event = activity.getViewModelOf().pendingEventId()
    // Without a pending event id, nothing is reported.
    if (event != null) {
        activity.appEvents.reportWatchTime(event, activity.playedMovieId)
    }
}
