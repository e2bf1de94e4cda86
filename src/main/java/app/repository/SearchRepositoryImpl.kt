/*
 * Runs a search through SearchApi and returns the awaited result as a one-shot flow. A successful
 * answer refreshes the cached genre and country facets, which the filter screens then read through
 * the list getters. Those lists therefore reflect the most recent successful search.
 */
package app.repository

import app.api.SearchApi
import app.api2.SearchService
import app.model.DefaultResult
import app.model.SearchFilter
import app.model.UiState
import app.model2.FacetRecord
import app.model2.SearchiaResponse
import app.prefs.PreferencesHelper
import ir.veltebex.remote.utils.await
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Search over the separate search client. The genre and country facets of the last answer are kept
 * for the filter lists.
 */
class SearchRepositoryImpl(
    private val searchService: SearchApi,
    private val preferencesHelper: PreferencesHelper
) : SearchService {

    /**
     * Filled only from successful answers and read back as copies.
     */
    private val genreFacets = ArrayList<FacetRecord>()
    private val countryFacets = ArrayList<FacetRecord>()

    /**
     * Facets and genres go by their names; ReadyState asks for dubbed titles only, ResumedState for
     * titles with Persian subtitles.
     */
    override suspend fun searchContent(
        term: String?,
        index: Int?,
        type: String?,
        genres: List<FacetRecord?>?,
        countries: List<FacetRecord?>?,
        minYear: String?,
        maxYear: String?,
        subtitle: UiState?,
        sort: SearchFilter?,
        isSucceeded: Boolean?,
        isKid: Boolean?,
        tag: String?
    ): Flow<DefaultResult<SearchiaResponse>> = flow {
        // Any other state, or null, sends no subtitle filter.
        val filter = when (subtitle) {
            UiState.PassiveState.ReadyState -> "dubbed"
            UiState.PassiveState.ResumedState -> "subtitle"
            else -> null
        }
        // The token goes as a parameter of the call. isKid maps to 1 when true and to null
        // otherwise, so false and null send the same thing.
        val result = searchService.search(
            preferencesHelper.userToken,
            term,
            index,
            type,
            genres?.mapNotNull { it?.name },
            countries?.mapNotNull { it?.name },
            minYear,
            maxYear,
            filter,
            sort?.value,
            isSucceeded,
            if (isKid == true) 1 else null,
            tag
        ).await()
        if (result is DefaultResult.Ok) {
            // A facet named in the answer replaces its list, and a null record list leaves that
            // list empty. A facet absent from the answer keeps the previous list.
            result.body.entity?.facets?.forEach { facet ->
                when (facet.facetName) {
                    "genre" -> {
                        genreFacets.clear()
                        facet.facetRecords?.let { genreFacets.addAll(it) }
                    }
                    "country" -> {
                        countryFacets.clear()
                        facet.facetRecords?.let { countryFacets.addAll(it) }
                    }
                }
            }
        }
        emit(result)
    }

    /**
     * toList copies, so callers cannot change the cache, and later searches do not change a list
     * already handed out.
     */
    override fun getGenresList(): List<FacetRecord> = genreFacets.toList()

    override fun getCountriesList(): MutableList<FacetRecord> = countryFacets.toMutableList()

    override suspend fun logSearchClick(
        mediaID: String, searchQueryId: String, position: Int
    ): Flow<DefaultResult<Unit>> = flow {
        emit(searchService.logClick(mediaID, searchQueryId, position).await())
    }
}
