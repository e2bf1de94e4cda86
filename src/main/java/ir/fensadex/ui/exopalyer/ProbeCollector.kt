/*
 * Collects the view model's watch-update results, reading the player's current second for each
 * one; neither result branch acts yet.
 */
package ir.fensadex.ui.exopalyer

import app.util.Resource
import kotlinx.coroutines.flow.collectLatest

suspend fun PlayerActivity.probeWatchUpdates() {
    viewModel.updateWatchFlow.collectLatest {
        val time = currentSecond
        when (it) {
            is Resource.Success -> {}
            else -> {}
        }
    }
}
