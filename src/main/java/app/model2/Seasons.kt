/*
 * Holds a season's id, titles, package type, price and Episode list; title_en and package_type
 * keys are renamed, and selected starts false.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class Seasons(
    var id: Long? = null,
    var title: String? = null,
    @SerializedName("title_en") var titleEn: String? = null,
    @SerializedName("package_type") var packageType: Long? = null,
    var price: Long? = null,
    var episodes: List<Episode>? = null,
    var selected: Boolean = false
)
