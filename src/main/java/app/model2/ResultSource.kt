/*
 * Holds the source fields of one search result, mapped by Gson from snake_case keys.
 */
package app.model2

import com.google.gson.annotations.SerializedName

/**
 * isSeries is an Int and isDouble a String, not Booleans; absent keys leave null.
 */
data class ResultSource(
    @SerializedName("title_fa") val persianTitle: String? = null,
    @SerializedName("poster_path") val posterUrl: String? = null,
    @SerializedName("title_en") val enTitle: String? = null,
    @SerializedName("publish_date") val publishDate: String? = null,
    @SerializedName("imdb_rank") val imdbRank: Float? = null,
    @SerializedName("is_series") val isSeries: Int? = null,
    @SerializedName("default_voice") val defaultVoice: String? = null,
    @SerializedName("is_double") val isDouble: String? = null
)
