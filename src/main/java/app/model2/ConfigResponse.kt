/*
 * Holds configuration lists read by Gson; keys match field names except castRole, which reads the
 * roles key.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class ConfigResponse(
    var languages: List<LanguageResponse>? = null,
    var countries: List<CountriesResponse>? = null,
    var ageRanges: List<Any>? = null,
    @SerializedName("roles")
    var castRole: List<CastRoleResponse>? = null,
    var genres: List<GenreListResponse>? = null,
    var subtitles: SubtitlesResponse? = null
)
