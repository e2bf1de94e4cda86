/*
 * Kinds of position events, each mapped to one PlayerEventCallback method.
 */
package player.events

enum class PlayerEventType {
    StartTitration,
    EndTitration,
    EndMovie
}
