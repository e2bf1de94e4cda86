/*
 * Turns position-based playback events into callback calls. scheduleEvents posts one ExoPlayer
 * message per event at that event's position, delivered on the main looper with the event as
 * payload. dispatchMessage forwards only PlayerPositionEventModel payloads to dispatchEvent, which
 * maps each event type to one PlayerEventCallback method.
 */
package player.events

import android.os.Looper
import androidx.media3.exoplayer.ExoPlayer

class PlayerEventDispatcher(
    private val eventCallBack: PlayerEventCallback
) {

    private fun dispatchEvent(event: PlayerPositionEventModel) {
        when (event.eventType) {
            PlayerEventType.StartTitration -> eventCallBack.onTitrationStarted()
            PlayerEventType.EndTitration -> eventCallBack.onTitrationEnded()
            PlayerEventType.EndMovie -> eventCallBack.onMovieEnded()
        }
    }

    private fun dispatchMessage(messageType: Int, payload: Any?) {
        if (payload is PlayerPositionEventModel) {
            dispatchEvent(payload)
        }
    }

    fun scheduleEvents(player: ExoPlayer, eventsList: List<PlayerPositionEventModel>) {
        eventsList.forEach { event ->
            player.createMessage { messageType, payload ->
                dispatchMessage(messageType, payload)
            }
                .setLooper(Looper.getMainLooper())
                .setPosition(event.position)
                .setPayload(event)
                .setDeleteAfterDelivery(false)
                .send()
        }
    }
}
