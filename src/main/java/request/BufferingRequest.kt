package request

import com.google.gson.annotations.SerializedName

/**
 * A buffering report of the player: the length of the media and the second playback stood at.
 */
data class BufferingRequest(
    @SerializedName("duration") val duration: Int,
    @SerializedName("position") val position: Int
)
