/*
 * Holds subtitle size and style strings read from JSON, null when absent.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class ConfigSubtitle(
    @SerializedName("size") val size: String? = null,
    @SerializedName("style") val style: String? = null
)
