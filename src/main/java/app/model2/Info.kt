/*
 * Gson-mapped text info: description, tags and two titles, each a nullable String that defaults to
 * null when its key is absent.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class Info(
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("tags")
    val tags: String? = null,
    @SerializedName("title_en")
    val title_en: String? = null,
    @SerializedName("title_fa")
    val title_fa: String? = null
)
