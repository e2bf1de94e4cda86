package app.model2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Both fields carry @Expose besides @SerializedName, unlike ConfigSubtitle's plain mappings.
 */
data class ConfigSubtitles(
    @Expose @SerializedName("size") val size: String? = null,
    @Expose @SerializedName("style") val style: String? = null
)
