/*
 * Pairs a playback position in milliseconds with the event to raise there.
 */
package player.events

data class PlayerPositionEventModel(
    val position: Long,
    val eventType: PlayerEventType
)
