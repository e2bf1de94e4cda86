/*
 * Holds one cast member's profile as Gson reads it from JSON. Each property is bound to a
 * snake_case key through its SerializedName annotation. The movies and series keys fill lists of
 * CastMedia.
 */
package app.model2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter is nullable and defaults to null, so a key missing from the JSON leaves that
 * property null. Only the two full names, the profile picture and the movies and series lists are
 * public. The rest, including the var favorite, stay private to this class.
 */
data class CastResponse(
    @Expose @SerializedName("birth_date")
    private val birthDate: Int? = null,

    @Expose @SerializedName("brief")
    private val brief: String? = null,

    @Expose @SerializedName("brief_en")
    private val briefEn: String? = null,

    @Expose @SerializedName("favorite")
    private var favorite: Boolean? = null,

    @Expose @SerializedName("fullname_en")
    val fullnameEn: String? = null,

    @Expose @SerializedName("fullname_fa")
    val fullnameFa: String? = null,

    @Expose @SerializedName("id")
    private val id: Int? = null,

    @Expose @SerializedName("is_iranian")
    private val isIranian: Int? = null,

    @Expose @SerializedName("movies")
    val movies: List<CastMedia>? = null,

    @Expose @SerializedName("profile_picture")
    val profilePicture: String? = null,

    @Expose @SerializedName("series")
    val series: List<CastMedia>? = null,

    @Expose @SerializedName("tags")
    private val tags: String? = null,

    @Expose @SerializedName("visit_count")
    private val visitCount: Int? = null,
)
