/*
 * Holds the movie or series detail payload that Gson reads from JSON, with each property bound to
 * its snake_case key through @SerializedName. Every key is optional: each constructor parameter
 * has a default, so Kotlin also generates a no-argument constructor, and keys missing from the
 * JSON leave their defaults (null, or false for selected). The remaining var properties are kept
 * on the same object as the server data and can be changed in place. If the Gson instance is built
 * to require @Expose, the properties without it are neither read nor written.
 */
package app.model2

import app.model2.AgeInfo
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MovieDetailResponse(
    @Expose
    @SerializedName(value = "age_range")
    val age_range: Int? = null,
    @Expose
    @SerializedName(value = "blog_link")
    val blog_link: String? = null,
    @Expose
    @SerializedName(value = "can_download")
    val can_download: Boolean? = null,
    @Expose
    @SerializedName(value = "casts")
    val casts: List<Cast>? = null,
    @Expose
    @SerializedName(value = "cinema_expire_hour")
    val cinema_expire_hour: Int? = null,
    @Expose
    @SerializedName(value = "company")
    val company: String? = null,
    @Expose
    @SerializedName(value = "country")
    val country: String? = null,
    @Expose
    @SerializedName(value = "default_origin")
    val default_origin: String? = null,
    @Expose
    @SerializedName(value = "default_voice")
    val defaultVoice: Int? = null,
    @Expose
    @SerializedName(value = "description")
    val description: String? = null,
    @Expose
    @SerializedName(value = "epizod_rank")
    val epizodRank: Int? = null,
    @Expose
    @SerializedName(value = "genres")
    val genres: List<Int>? = null,
    @Expose
    @SerializedName(value = "has_access")
    val hasAccess: Boolean? = null,
    @Expose
    @SerializedName(value = "id")
    val id: Int? = null,
    @Expose
    @SerializedName(value = "imdb_code")
    val imdb_code: String? = null,
    @Expose
    @SerializedName(value = "imdb_rank")
    val imdbRank: Double? = null,
    @Expose
    @SerializedName(value = "is_upcoming")
    val isComingSoon: Boolean? = null,
    @Expose
    @SerializedName(value = "is_series")
    val is_series: Boolean? = null,
    @Expose
    @SerializedName(value = "movie_length")
    val movieLength: Int? = null,
    @Expose
    @SerializedName(value = "episode_length")
    val episodeLength: Int? = null,
    @Expose
    @SerializedName(value = "package_type")
    val packageType: Int? = null,
    @Expose
    @SerializedName(value = "poster_path")
    val posterPath: String? = null,
    @Expose
    @SerializedName(value = "price")
    val price: Int? = null,
    @Expose
    @SerializedName(value = "price_discount")
    val price_discount: Int? = null,
    @Expose
    @SerializedName(value = "publish_date")
    val publishDate: Int? = null,
    @Expose
    @SerializedName(value = "quality")
    val quality: String? = null,
    @Expose
    @SerializedName(value = "screenshots")
    val screenshots: List<String>? = null,
    @Expose
    @SerializedName(value = "season_id")
    val season_id: Any? = null,
    @Expose
    @SerializedName(value = "season_order")
    val season_order: Any? = null,
    @Expose
    @SerializedName(value = "subtitles")
    val subtitles: List<Any?>? = null,
    @Expose
    @SerializedName(value = "tags")
    val tags: String? = null,
    @Expose
    @SerializedName(value = "title_en")
    val title_en: String? = null,
    @Expose
    @SerializedName(value = "title_fa")
    val titleFa: String? = null,
    @Expose
    @SerializedName(value = "trailer_path")
    val trailerPath: String? = null,
    @Expose
    @SerializedName(value = "user_favorite")
    var userFavorite: Boolean? = null,
    @Expose
    @SerializedName(value = "user_rank")
    var userRank: Int? = null,
    @Expose
    @SerializedName(value = "user_watched_last_second")
    val userWatchedLastSecond: Int? = null,
    @Expose
    @SerializedName(value = "visit_count")
    val visit_count: Int? = null,
    @Expose
    @SerializedName(value = "voices")
    val voices: List<Int>? = null,
    @SerializedName(value = "is_show_logo")
    val isShowLogo: Int? = null,
    @SerializedName(value = "cover_path")
    val cover: String? = null,
    @Expose
    @SerializedName(value = "is_watched")
    val isWatched: Int? = null,
    @SerializedName(value = "age_info")
    val ageInfo: AgeInfo? = null,
    @SerializedName(value = "cinema_discription")
    val cinemaDescription: String? = null,
    @SerializedName(value = "is_liked")
    var isLiked: Int? = null,
    var downloadPercent: Int? = null,
    var like: Int? = null,
    var selected: Boolean = false
)
