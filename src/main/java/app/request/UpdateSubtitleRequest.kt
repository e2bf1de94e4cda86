package app.request

import com.google.gson.annotations.SerializedName

/**
 * Update of the user record that sets its subtitle configuration.
 */
data class UpdateSubtitleRequest(
    @SerializedName("config_subtitle") val config: SubtitleConfig
)
