/*
 * Groups the search hit count, result list, facets and query id.
 */
package app.model2

data class SearchEntity(
    val totalHits: Int? = null,
    val results: List<SearchResults>? = null,
    val facets: List<Facets>? = null,
    val queryId: String? = null
)
