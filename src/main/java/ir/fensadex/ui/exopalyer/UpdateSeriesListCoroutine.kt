/*
 * Reacts to a watch detail result: on success it may reveal the series list icon and passes on the
 * operator message.
 */
package ir.fensadex.ui.exopalyer

import android.view.View
import app.model2.WatchDetailResponse
import app.util.Resource

suspend fun updateSeriesList(activity: PlayerActivity, res: Resource<WatchDetailResponse>) {
    if (res is Resource.Success) {
        val watchDetail = res.data
        if (watchDetail?.seasons != null) {
            // A null or empty seasons list leaves the icon's visibility as it was.
            if (watchDetail.seasons?.size!! > 0) {
                activity.listSeriesImageView.visibility = View.VISIBLE
            }
        }
        // This runs for every success, even when data is null, passing null then.
        activity.showOperatorMessageAction(watchDetail?.operator)
    }
}
