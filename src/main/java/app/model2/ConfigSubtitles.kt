package app.model2

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields carry a_2 besides c_2, unlike ConfigSubtitle's plain mappings.
 */
data class ConfigSubtitles(
    @a_2 @c_2("size") val size: String? = null,
    @a_2 @c_2("style") val style: String? = null
)
