/*
 * Groups a season's id and title with its episodes as MovieDetailResponse entries.
 */
package app.model2

data class SeasonResponse(
    val id: Int? = null,
    val title: String? = null,
    val episodes: List<MovieDetailResponse>? = null
)
