package app.model2

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable with a null default, so a missing JSON key leaves null rather than
 * failing; isSeries and isDouble keep raw wire types.
 */
data class ResultSource(
    @c_2("title_fa") val persianTitle: String? = null,
    @c_2("poster_path") val posterUrl: String? = null,
    @c_2("title_en") val enTitle: String? = null,
    @c_2("publish_date") val publishDate: String? = null,
    @c_2("imdb_rank") val imdbRank: Float? = null,
    @c_2("is_series") val isSeries: Int? = null,
    @c_2("default_voice") val defaultVoice: String? = null,
    @c_2("is_double") val isDouble: String? = null
)
