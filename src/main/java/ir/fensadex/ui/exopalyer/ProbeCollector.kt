package ir.fensadex.ui.exopalyer

import app.util.Resource
import kotlinx.coroutines.flow.collectLatest

private suspend fun PlayerActivity.probeWatchUpdates() {
    // Success and failure are both ignored; emissions are consumed without changing state.
    viewModel.watchUpdateFlow().collectLatest {
        val time = currentSecond
        when (it) {
            is Resource.Success -> {}
            else -> {}
        }
    }
}
