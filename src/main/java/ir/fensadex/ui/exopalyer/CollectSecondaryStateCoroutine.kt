/*
 * Passes each subtitle config result to updateTitleOnResult, cancelling older handling on new
 * emissions.
 */
package ir.fensadex.ui.exopalyer

import kotlinx.coroutines.flow.collectLatest

suspend fun collectSecondaryState(activity: PlayerActivity) {
    activity.getViewModelOf().subtitleConfigUpdateFlow.collectLatest { res ->
        updateTitleOnResult(activity, res)
    }
}
