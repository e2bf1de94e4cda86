/*
 * Suspending extension on PlayerActivity that follows the view model's user info flow, storing
 * each successful value and then reloading subtitles.
 */
package ir.fensadex.ui.exopalyer

import app.util.Resource
import kotlinx.coroutines.flow.collectLatest

suspend fun PlayerActivity.collectUserInfo() {
    // collectLatest cancels a block that is still running when a newer value arrives.
    viewModel.userInfoFlow.collectLatest {
        when (it) {
            is Resource.Success -> {
                // reloadSubtitles runs even when data is null, using the previous
                // userInfoResponse.
                it.data?.let { userInfo -> userInfoResponse = userInfo }
                reloadSubtitles()
            }

            else -> {}
        }
    }
}
