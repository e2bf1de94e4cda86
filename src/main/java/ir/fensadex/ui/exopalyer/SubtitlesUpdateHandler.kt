/*
 * Keeps PlayerActivity's subtitle result handling outside the activity class, as an extension that
 * writes the activity's subtitlesResponse field.
 */
package ir.fensadex.ui.exopalyer

import app.model2.SubtitlesResponse
import app.util.Resource

/**
 * Only a non-null Success payload replaces subtitlesResponse; every other state leaves it
 * unchanged.
 */
fun PlayerActivity.handleSubtitlesUpdate(it: Resource<SubtitlesResponse>) {
    when (it) {
        is Resource.Success -> {
            it.data?.let { subtitles ->
                subtitlesResponse = subtitles
            }
        }

        else -> {

        }
    }
}
