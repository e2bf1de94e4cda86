/*
 * Shows the suggestions action only when the given item list has entries.
 */
package ir.fensadex.ui.exopalyer

import app.model2.Item

suspend fun handleListNotEmpty(activity: PlayerActivity, list: List<Item>) {
    if (list.isNotEmpty()) {
        activity.showSuggestionsAction()
    }
}
