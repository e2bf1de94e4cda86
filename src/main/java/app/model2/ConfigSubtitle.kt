package app.model2

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field defaults to null, so a missing key leaves it null.
 */
data class ConfigSubtitle(
    @c_2("size") val size: String? = null,
    @c_2("style") val style: String? = null
)
