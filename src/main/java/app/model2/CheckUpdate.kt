package app.model2

import com.google.gson.annotations.SerializedName

/**
 * The _force key maps to force; null here is distinct from false.
 */
data class CheckUpdate(
    @SerializedName("_force")
    val force: Boolean? = null,
    @SerializedName("messages")
    val messages: List<Any>? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("version")
    val version: String? = null
)
