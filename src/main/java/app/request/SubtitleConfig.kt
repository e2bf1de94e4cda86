package app.request

import com.google.gson.annotations.SerializedName

/**
 * The subtitle size and style chosen, each as the position of the option in the server's lists.
 */
data class SubtitleConfig(
    @SerializedName("size") val configSize: String?,
    @SerializedName("style") val configStyle: String?
)
