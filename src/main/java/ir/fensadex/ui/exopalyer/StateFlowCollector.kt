/*
 * Collects the view model's add-watch results and, on each Success, copies the response into the
 * activity's playback state and views: stream path, ads URL, resume second, title, subtitle,
 * credit markers and length. Other results change nothing. collectLatest cancels an unfinished
 * handler when a newer result arrives.
 */
package ir.fensadex.ui.exopalyer

import android.net.Uri
import app.util.Resource
import app.util.TimeUtils
import app.util.toPersianDigits
import kotlinx.coroutines.flow.collectLatest

// Coroutine collectors
suspend fun PlayerActivity.collectStateFlow() {
    viewModel.addWatchFlow.collectLatest {
        val time = currentSecond
        when (it) {
            is Resource.Success -> {

                addWatchResponse = it.data
                settingImageView.isEnabled = true
                // m3u8Path keeps its earlier value when the response has none, while defaultM3u8
                // below falls back to an empty string.
                it.data?.m3u8Path?.let { m3u -> m3u8Path = m3u }
                adsUrl = addWatchResponse?.advertisementUrl ?: ""
                viewModel.watchResponse = it.data
                addWatchResponse?.let { data ->
                    if (data.seasonId != null) {
                        // isSeries is only ever set to true here, so a later response without a
                        // season does not clear it.
                        isSeries = true
                    }
                }
                // Resume point in whole seconds; a missing value means starting from 0.
                lastSecond = addWatchResponse?.userWatchedLastSecond?.toInt() ?: 0
                val titleFa = addWatchResponse?.titleFa.toString()
                val catName = titleFa.toPersianDigits()
                textView.text = catName
                tvPlayerTitle?.text = catName
                defaultM3u8 = addWatchResponse?.m3u8Path ?: ""
                addWatchResponse?.m3u8Path?.let { path -> videoUri = Uri.parse(path) }

                // Handle subtitles
                it.data?.subtitles.let { subtitles ->
                    if (!subtitles.isNullOrEmpty()) {
                        // Only the first subtitle's URL is used; a null or empty list leaves
                        // subtitlePath unchanged.
                        subtitlePath = subtitles.getOrNull(0)?.url
                    }
                }
                it.data?.intervalSecond?.let { interval -> intervalSecond = interval.toInt() }
                addWatchResponse?.let { resp -> handleOfflineResponse(resp) }
                updateLogoVisibility(addWatchResponse?.isShowLogo ?: 1)
                addWatchResponse?.startFirstTitration?.let { start ->
                    startTitration = TimeUtils.parseDurationMillis(start)
                }
                addWatchResponse?.endFirstTitration?.let { end ->
                    endTitration = TimeUtils.parseDurationMillis(end)
                }
                // The start of the final titration is stored as endMovie, in milliseconds like the
                // other markers.
                addWatchResponse?.startFinalTitration?.let { endM->
                    endMovie = TimeUtils.parseDurationMillis(endM)
                }
                addWatchResponse?.description?.let { desc -> binding.descriptionText.setText(desc)  }
                addWatchResponse?.movieLength?.let { length -> movieLength = length.toInt()  }

            }

            else -> {

            }
        }
    }
}
