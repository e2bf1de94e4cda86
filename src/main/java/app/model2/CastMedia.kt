/*
 * Gson-mapped media item for a cast member: ranks are nullable Doubles, and id, visit count,
 * series flag and publish date are nullable Ints that stay null when their keys are absent.
 */
package app.model2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CastMedia(
    @Expose
    @SerializedName("epizod_rank")
    val epizodRank: Double? = null,
    @Expose
    @SerializedName("id")
    val id: Int? = null,
    @Expose
    @SerializedName("imdb_rank")
    val imdbRank: Double? = null,
    @Expose
    @SerializedName("is_series")
    val isSeries: Int? = null,
    @Expose
    @SerializedName("poster_path")
    val posterPath: String? = null,
    @Expose
    @SerializedName("title_en")
    val titleEn: String? = null,
    @Expose
    @SerializedName("title_fa")
    val titleFa: String? = null,
    @Expose
    @SerializedName("visit_count")
    val visitCount: Int? = null,
    @SerializedName("publish_date")
    val publishDate: Int? = null
)
