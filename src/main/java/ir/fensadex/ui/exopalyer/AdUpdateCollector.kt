package ir.fensadex.ui.exopalyer

import app.util.Resource
import kotlinx.coroutines.flow.collectLatest

suspend fun PlayerActivity.collectAdUpdates() {
    viewModel.adFlow.collectLatest {
        when (it) {
            is Resource.Success -> {

                // A null payload keeps the previous adResponse, yet isShowPreAd is still set to
                // true.
                it.data?.let { it2 -> adResponse = it2 }

                isShowPreAd = true
                it.data?.content?.let { it2 -> advertisePath = it2 }
                // Runs on every success, after adResponse and advertisePath are updated.
                refreshScreenData()
            }

            else -> {}
        }
    }
}
