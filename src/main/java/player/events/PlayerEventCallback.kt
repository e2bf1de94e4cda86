/*
 * Receives the playback events that PlayerEventDispatcher raises at scheduled positions.
 */
package player.events

interface PlayerEventCallback {
        fun onMovieEnded()
        fun onTitrationStarted()
        fun onTitrationEnded()
}
