package app.model2

import com.google.gson.annotations.SerializedName as c_2

/**
 * The _force key maps to force; null here is distinct from false.
 */
data class CheckUpdate(
    @c_2("_force")
    val force: Boolean? = null,
    @c_2("messages")
    val messages: List<Any>? = null,
    @c_2("url")
    val url: String? = null,
    @c_2("version")
    val version: String? = null
)
