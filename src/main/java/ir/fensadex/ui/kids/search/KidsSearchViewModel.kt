/*
 * Runs kids-only content searches through SearchService and publishes the result list and total
 * hit count through LiveData. launchSearch builds each request from the country and genre facet
 * records currently flagged selected, plus year bounds, sort and a subtitle state, then collects
 * the returned flow. On the first successful response it loads country and genre lists from the
 * service. Facet records from a response are only added to those lists when they are still empty.
 * The countries and genres lists persist between calls, so their selected flags carry over to
 * later searches.
 */
package ir.fensadex.ui.kids.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api2.SearchService
import app.model.DefaultResult
import app.model.SearchFilter
import app.model.UiState
import app.model2.FacetRecord
import app.model2.SearchResults
import ir.fensadex.common.ErrorViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class KidsSearchViewModel(
    private val searchRepository: SearchService
) : ErrorViewModel() {

    /**
     * Stays true until the first response with statusType SUCCESS, so the country and genre lists
     * are fetched from the service only once.
     */
    private var firstSearch = true
    /**
     * Facet records shared by every search; their selected flags decide which records go into the
     * next request.
     */
    private val countries = ArrayList<FacetRecord>()
    private val genres = ArrayList<FacetRecord>()
    private val _searchResult = MutableLiveData<List<SearchResults>>()
    val searchResults: LiveData<List<SearchResults>>
        get() = _searchResult
    private val _totalResults = MutableLiveData<Int>()
    val totalResults: LiveData<Int>
        get() = _totalResults

    private val _filterChange = MutableLiveData<Int>()

    // Filters
    private var queryId: String? = null
    private val selectedGenresFilter = ArrayList<SearchFilter>()
    private val selectedCountriesFilter = ArrayList<SearchFilter>()
    private var minYear: SearchFilter? = null
    private var maxYear: SearchFilter? = null
    private var isDoubled = false
    private var isFaSubtitle = false

    /**
     * Sets selected on any record whose name equals the value of a stored filter; it never clears
     * a flag.
     */
    private fun markSelectedFilters() {
        countries.forEach { country ->
            selectedCountriesFilter.forEach {
                if (country.name == it.value) country.selected = true
            }
        }
        genres.forEach { genre ->
            selectedGenresFilter.forEach {
                if (genre.name == it.value) genre.selected = true
            }
        }
    }

    /**
     * isDoubled alone gives ReadyState and isFaSubtitle alone gives ResumedState; both or neither
     * give null, so no subtitle state is sent.
     */
    private fun resolveSubtitleFilter(): UiState.PassiveState? {
        return when {
            isDoubled && !isFaSubtitle -> UiState.PassiveState.ReadyState
            !isDoubled && isFaSubtitle -> UiState.PassiveState.ResumedState
            else -> null
        }
    }

    fun launchSearch(
        search: String = "",
        index: Int? = 0,
        type: String? = null,
        sorts: SearchFilter? = null,
        isVpnActive: Boolean? = null
    ) = viewModelScope.launch {
        // With a VPN active, preselect Iran in the country filter
        if (isVpnActive == true) {
            // Only the first matching record is flagged, and nothing is flagged while the list is
            // still empty before the first successful search.
            countries.filter {
                it.name == "ایران"
            }.getOrNull(0)?.selected = true
        }
        // Records whose selected is anything other than true are left out of the request.
        val selectedUiGenres = genres.filter { it.selected == true }
        val selectedUiCountries = countries.filter { it.selected == true }
        val searchResponse = searchRepository.searchContent(
            term = search,
            index = index,
            type = type,
            genres = selectedUiGenres,
            countries = selectedUiCountries,
            minYear = minYear?.value,
            maxYear = maxYear?.value,
            subtitle = resolveSubtitleFilter(),
            sort = sorts,
            isSucceeded = true,
            isKid = true
        )
        // Non-Ok results and any status other than SUCCESS are ignored, which leaves the LiveData
        // values unchanged.
        searchResponse.collectLatest {
            if (it is DefaultResult.Ok) {
                val body = it.body
                if (body.statusType == "SUCCESS") {
                    if (firstSearch) {
                        // If these calls return records, the facet branches below find non-empty
                        // lists and add nothing.
                        countries += searchRepository.getCountriesList()
                        genres += searchRepository.getGenresList()
                        firstSearch = false
                    }
                    // Overwritten on each successful response, and set to null when the entity is
                    // missing.
                    queryId = body.entity?.queryId
                    body.entity?.facets?.let { facets ->
                        facets.forEach { facet ->
                            when (facet.facetName) {
                                "country" -> {
                                    if (countries.isEmpty()) {
                                        facet.facetRecords?.let { countries += it }
                                    }
                                }
                                "genre" -> {
                                    if (genres.isEmpty()) {
                                        facet.facetRecords?.let { genres += it }
                                    }
                                }
                            }
                        }
                        // Runs only when facets is non-null, so it re-applies stored filters to
                        // newly loaded records.
                        markSelectedFilters()
                    }
                    // A null results list keeps the previously published results.
                    body.entity?.results?.let { list ->
                        _searchResult.value = list
                    }
                    // A null totalHits keeps the previously published count.
                    body.entity?.totalHits?.let { total ->
                        _totalResults.value = total.toInt()
                    }
                    body.entity?.totalHits?.let { totalHits_ ->
                        _totalResults.value = totalHits_.toInt()
                    }
                }
            }
        }
    }
}
