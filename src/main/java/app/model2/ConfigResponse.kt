package app.model2

import com.google.gson.annotations.SerializedName as c_2

/**
 * Roles arrive under the roles key and are stored as castRole; ageRanges stays untyped.
 */
data class ConfigResponse(
    var languages: List<LanguageResponse>? = null,
    var countries: List<CountriesResponse>? = null,
    var ageRanges: List<Any>? = null,
    @c_2("roles")
    var castRole: List<CastRoleResponse>? = null,
    var genres: List<GenreListResponse>? = null,
    var subtitles: SubtitlesResponse? = null
)
