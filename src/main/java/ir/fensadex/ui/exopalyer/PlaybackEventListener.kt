package ir.fensadex.ui.exopalyer

/** Playback callbacks; both default to no-ops. */
interface PlaybackEventListener {
    fun onPositionChanged(currentSec: Int, durationSec: Int) {
    }

    fun onStart() {
    }
}
