package app.model2

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only titleEn and packageType are renamed; other keys match property names.
 */
data class Seasons(
    var id: Long? = null,
    var title: String? = null,
    @c_2("title_en") var titleEn: String? = null,
    @c_2("package_type") var packageType: Long? = null,
    var price: Long? = null,
    var episodes: List<Episode>? = null,
    var selected: Boolean = false
)
