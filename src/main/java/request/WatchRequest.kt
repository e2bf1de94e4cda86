package request

import com.google.gson.annotations.SerializedName

/**
 * Start or update of a watch: the second the user has reached.
 */
data class WatchRequest(
    @SerializedName("last_second") val name: String
)
