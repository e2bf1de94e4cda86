/*
 * Describes a playback or watch response for a title, decoded with Gson. Every property carries
 * @SerializedName, so the JSON key, not the Kotlin name, decides what fills it, and @Expose
 * matters only when the Gson instance is built to exclude unexposed fields. The type holds data
 * only and draws on ConfigSubtitles and Subtitle for subtitle settings and lists. Only
 * config_subtitles is a var, so it alone can be replaced after decoding.
 */
package app.model2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a null default, so Kotlin also emits a no-argument constructor
 * that Gson can use, and keys missing from the JSON leave their properties null; callers must
 * null-check each one. Several names differ from their keys: for example, start_skip_credits fills
 * startFirstTitration and start_movie_credits fills startFinalTitration, and these markers are
 * strings, not numbers. Properties typed Any or List<Any>, such as platform, season_id and
 * qualities, receive Gson's generic values, so a JSON number there arrives as a Double.
 */
data class AddWatchResponse(

    @Expose
    @SerializedName("age_range")
    val age_range: Int? = null,

    @Expose
    @SerializedName("company")
    val company: String? = null,

    @Expose
    @SerializedName("config_subtitles")
    var config_subtitles: ConfigSubtitles? = null,

    @Expose
    @SerializedName("country")
    val country: String? = null,

    @Expose
    @SerializedName("description")
    val description: String? = null,

    @Expose
    @SerializedName("default_origin")
    val default_origin: Int? = null,

    @Expose
    @SerializedName("default_voice")
    val defaultVoice: Int? = null,

    @Expose
    @SerializedName("epizod_rank")
    val epizod_rank: Double? = null,

    @Expose
    @SerializedName("genres")
    val genres: List<Int>? = null,

    @Expose
    @SerializedName("has_access")
    val has_access: Boolean? = null,

    @Expose
    @SerializedName("imdb_code")
    val imdb_code: String? = null,

    @Expose
    @SerializedName("imdb_rank")
    val imdb_rank: Double? = null,

    @Expose
    @SerializedName("interval_second")
    val intervalSecond: Int? = null,

    @Expose
    @SerializedName("m3u8_path")
    val m3u8Path: String? = null,

    @Expose
    @SerializedName("movie_id")
    val movie_id: Int? = null,

    @Expose
    @SerializedName("movie_length")
    val movieLength: Int? = null,

    @Expose
    @SerializedName("platform")
    val platform: Any? = null,

    @Expose
    @SerializedName("poster_path")
    val poster_path: String? = null,

    @Expose
    @SerializedName("price")
    val price: Int? = null,

    @Expose
    @SerializedName("price_discount")
    val price_discount: Int? = null,

    @Expose
    @SerializedName("publish_date")
    val publish_date: Int? = null,

    @Expose
    @SerializedName("qualities")
    val qualities: List<Any>? = null,

    @Expose
    @SerializedName("season_id")
    val seasonId: Any? = null,

    @Expose
    @SerializedName("season_order")
    val season_order: Any? = null,

    @Expose
    @SerializedName("series_id")
    val series_id: Any? = null,

    @Expose
    @SerializedName("subtitles")
    val subtitles: List<Subtitle>? = null,
    @Expose
    @SerializedName("subtitle_disabled")
    val subtitleDisabled: Int? = null,

    @Expose
    @SerializedName("title_en")
    val title_en: String? = null,

    @Expose
    @SerializedName("title_fa")
    val titleFa: String? = null,

    @Expose
    @SerializedName("voices")
    val voices: List<Any>? = null,

    @Expose
    @SerializedName("package_type")
    val package_type: Int? = null,

    @Expose
    @SerializedName("is_show_logo")
    val isShowLogo: Int? = null,

    @Expose
    @SerializedName("start_skip_credits")
    val startFirstTitration: String? = null,

    @Expose
    @SerializedName("end_skip_credits")
    val endFirstTitration: String? = null,

    @Expose
    @SerializedName("start_movie_credits")
    val startFinalTitration: String? = null,

    @Expose
    @SerializedName("end_movie_credits")
    val endFinalTitration: String? = null,

    @Expose
    @SerializedName("user_watched_last_second")
    val userWatchedLastSecond: Long? = null,

    @Expose
    @SerializedName("advertisement_url")
    val advertisementUrl: String? = null
)
