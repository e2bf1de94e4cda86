/*
 * An extension that copies ad responses from the view model's flow into the activity's fields. It
 * suspends for as long as the flow runs, so it needs its own coroutine.
 */
package ir.fensadex.ui.exopalyer

import app.util.Resource
import kotlinx.coroutines.flow.collectLatest

suspend fun PlayerActivity.collectAdUpdates() {
    viewModel.adFlow.collectLatest {
        // Anything but Success, such as Loading, leaves the ad fields untouched.
        when (it) {
            is Resource.Success -> {

                // A null payload keeps the previous adResponse, yet isShowPreAd is still set to
                // true.
                it.data?.let { ad -> adResponse = ad }

                isShowPreAd = true
                it.data?.content?.let { path -> advertisePath = path }
                // Runs on every success, after adResponse and advertisePath are updated.
                refreshScreenData()
            }

            else -> {}
        }
    }
}
