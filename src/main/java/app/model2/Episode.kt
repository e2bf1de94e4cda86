/*
 * Holds one episode as Gson reads it from JSON, with each wire key mapped through @SerializedName
 * to a camel-case property.
 */
package app.model2

import com.google.gson.annotations.SerializedName

/**
 * Every server field is nullable, so an absent key leaves null; selected has no annotation,
 * defaults to false, and like all properties stays writable after parsing.
 */
data class Episode(
    var id: Int?,
    @SerializedName("title_fa") var titleFa: String?,
    @SerializedName("title_en") var titleEn: String?,
    var description: String?,
    var badge: Long?,
    @SerializedName("poster_path") var posterPath: String?,
    @SerializedName("imdb_rank") var imdbRank: Float?,
    @SerializedName("visit_count") var visitCount: Long?,
    @SerializedName("season_order") var seasonOrder: Long?,
    @SerializedName("can_download") var canDownload: Boolean?,
    @SerializedName("episode_length") var episodeLength: Long?,
    @SerializedName("is_upcoming") var isUpcoming: Int?,
    @SerializedName("is_series") var isSeries: Boolean?,
    var price: Long?,
    @SerializedName("package_type") var packageType: Long?,
    @SerializedName("user_watched_last_second") var userWatchedLastSecond: Int?,
    var selected: Boolean = false
)
