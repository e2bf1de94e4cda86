package app.model2

import ua.a_2
import ua.c_2

/**
 * Both fields carry a_2 besides c_2, unlike ConfigSubtitle's plain mappings.
 */
data class ConfigSubtitles(
    @a_2 @c_2("size") val size: String? = null,
    @a_2 @c_2("style") val style: String? = null
)
