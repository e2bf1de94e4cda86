/*
 * Holds a series' detail payload as Gson reads it: scalar facts, nested Cast and Season lists,
 * genre ids and an AgeInfo object. Every property defaults to null, which gives the class a
 * no-argument constructor, so Gson builds through it and any key missing from the JSON stays null.
 */
package app.model2

import app.model2.AgeInfo
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SeriesDetailResponse(
    @SerializedName("age_range") val age_range: Int? = null,
    @SerializedName("blog_link") val blog_link: String? = null,
    @SerializedName("casts") val casts: List<Cast>? = null,
    @SerializedName("company") val company: String? = null,
    @SerializedName("country") val country: String? = null,
    @Expose
    @SerializedName("default_voice") val default_voice: Int? = null,
    @SerializedName("country_code") val country_code: String? = null,
    @SerializedName("default_origin") val default_origin: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("epizod_rank") val epizod_rank: Int? = null,
    @SerializedName("genres") val genres: List<Int>? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("imdb_code") val imdb_code: String? = null,
    @SerializedName("imdb_rank") val imdb_rank: Double? = null,
    @SerializedName("poster_path") val posterPath: String? = null,
    @SerializedName("publish_date") val publishDate: Int? = null,
    @SerializedName("seasons") val seasons: List<Season>? = null,
    @SerializedName("tags") val tags: String? = null,
    @SerializedName("title_en") val title_en: String? = null,
    @SerializedName("title_fa") val titleFa: String? = null,
    @SerializedName("visit_count") val visit_count: Int? = null,
    @SerializedName("user_rank") val userRank: Int? = null,
    @SerializedName("favorite") var favorite: Boolean? = null,
    @SerializedName("is_show_logo") val isShowLogo: Int? = null,
    @Expose
    @SerializedName("trailer_path") val trailer_path: String? = null,
    @SerializedName("is_upcoming") val isComingSoon: Boolean? = null,
    @SerializedName("cover_path") val cover: String? = null,
    @SerializedName("is_exclusive") val isExclusive: Int? = null,
    @SerializedName("age_info") val ageInfo: AgeInfo? = null,
    @Expose
    @SerializedName("screenshots") val screenshots: List<String>? = null
)
