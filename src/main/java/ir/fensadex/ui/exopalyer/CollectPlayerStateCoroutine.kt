/*
 * Forwards each subtitles value to the activity, cancelling unfinished handling when newer values
 * arrive.
 */
package ir.fensadex.ui.exopalyer

import kotlinx.coroutines.flow.collectLatest

suspend fun collectPlayerState(activity: PlayerActivity) {
    activity.getViewModelOf().subtitlesFlow.collectLatest { st ->
        activity.handleSubtitlesUpdate(st)
    }
}
