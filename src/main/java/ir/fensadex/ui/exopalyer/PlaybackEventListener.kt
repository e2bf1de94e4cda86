package ir.fensadex.ui.exopalyer

/** Playback callbacks; all default to no-ops. */
interface PlaybackEventListener {
    fun onPositionChanged(currentSec: Int, durationSec: Int) {
    }

    fun onStart() {
    }

    /** The in-player episode picker closes: playback of the current item ends here. */
    fun onPlaybackEnded() {
    }
}
