/*
 * On a successful subtitles result, records the played movie id, then signals subtitles ready and
 * requests user info.
 */
package ir.fensadex.ui.exopalyer

import app.model2.SubtitlesResponse
import app.util.Resource

suspend fun updateTitleOnResult(activity: PlayerActivity, res: Resource<SubtitlesResponse>) {
    if (res is Resource.Success) {
        // A null response or movie_id produces the text "null" here.
        activity.playedMovieId = activity.addWatchResponse?.movie_id.toString()
        activity.onSubtitleReady()
        activity.requestUserInfo()
    }
}
