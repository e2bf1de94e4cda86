/*
 * Describes one media entry decoded by Gson, with each JSON key named in a SerializedName
 * annotation. Every property is nullable. badge defaults to 0, and every other property defaults
 * to null.
 */
package app.model2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only badge, poster and subtitleFa carry Expose, which matters only when Gson is set to skip
 * fields without it. row, categoryId, movieID and seriesID have no SerializedName, so by default
 * Gson matches them by their own names. description, titleFa, row and categoryId are var and can
 * be set after decoding. Fields such as genres and voices are private, so no outside code can read
 * them.
 */
data class Item(
    @SerializedName("badge")
    @Expose val badge: Int? = 0,
    @SerializedName("age_range")
    private val ageRange: Int? = null,
    @SerializedName("company")
    private val company: String? = null,
    @SerializedName("country")
    val country: String? = null,
    @SerializedName("default_voice")
    val defaultVoice: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("epizod_rank")
    private val epizodRank: Double? = null,
    @SerializedName("genres")
    private val genres: MutableList<Int>? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("image_path")
    val imagePath: String? = null,
    @SerializedName("imdb_rank")
    val imdbRank: Double? = null,
    @SerializedName("is_series")
    val isSeries: Boolean? = null,
    @SerializedName("poster_path")
    val posterPath: String? = null,
    @SerializedName("publish_date")
    val publishDate: Int? = null,
    @SerializedName("subtitles")
    private val subtitles: List<Any>? = null,
    @SerializedName("title_en")
    private val titleEn: String? = null,
    @SerializedName("title_fa")
    var titleFa: String? = null,
    @SerializedName("voices")
    private val voices: MutableList<String>? = null,
    @SerializedName("movie_length")
    val movieLength: Int? = null,
    @SerializedName("last_second")
    val lastSecond: Int? = null,
    @SerializedName("url")
    val url: String? = null,
    var row: Int? = null,
    var categoryId: Int? = null,
    @SerializedName("has_access")
    private val has_access: Boolean? = null,
    @SerializedName("is_coming_soon")
    private val is_coming_soon: Boolean? = null,
    @Expose @SerializedName("poster")
    private val poster: String? = null,
    @Expose @SerializedName("subtitle_fa")
    private val subtitleFa: String? = null,
    private var movieID: Int? = null,
    private var seriesID: Int? = null,
)
