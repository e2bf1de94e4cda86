/*
 * Callback through which SpeedDialogFragment's host receives the chosen speed and its index.
 */
package app.subtitles

interface SpeedSelectListener {
    fun onSpeedSelected(speed: String?, position: Int)
}
