/*
 * Declares content search with many optional filters, synchronous facet lists for genres and
 * countries, and a call that logs a clicked search result.
 */
package app.api2

import app.model.DefaultResult
import app.model.SearchFilter
import app.model.UiState
import app.model2.FacetRecord
import app.model2.SearchiaResponse
import kotlinx.coroutines.flow.Flow

interface SearchService {
    /**
     * Every parameter has a default. A bare searchContent() passes an empty term, index 0,
     * isSucceeded true and tag "android-tv", and leaves every filter null.
     */
    suspend fun searchContent(
        term: String? = "",
        index: Int? = 0,
        type: String? = null,
        genres: List<FacetRecord?>? = null,
        countries: List<FacetRecord?>? = null,
        minYear: String? = null,
        maxYear: String? = null,
        subtitle: UiState? = null,
        sort: SearchFilter? = null,
        isSucceeded: Boolean? = true,
        isKid: Boolean? = null,
        tag: String? = "android-tv",
    ): Flow<DefaultResult<SearchiaResponse>>

    fun getGenresList(): List<FacetRecord>
    /**
     * Returned as a MutableList, unlike getGenresList.
     */
    fun getCountriesList(): MutableList<FacetRecord>

    suspend fun logSearchClick(
        mediaID: String, searchQueryId: String, position: Int
    ): Flow<DefaultResult<Unit>>
}
