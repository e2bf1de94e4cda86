package app.model2

import ua.c_2

/**
 * The _force key maps directly; null here is distinct from false.
 */
data class CheckUpdate(
    @c_2("_force")
    val _force: Boolean? = null,
    @c_2("messages")
    val messages: List<Any>? = null,
    @c_2("url")
    val url: String? = null,
    @c_2("version")
    val version: String? = null
)
