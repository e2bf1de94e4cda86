/*
 * Holds the search screen's filter state and runs searches through the search service, publishing
 * results, hit totals, selected-filter counts and facet-load outcomes as LiveData. Country and
 * genre lists start empty and are filled once, either by searchForFacets or by the first
 * successful search. After that, their selected flags carry the user's choices into every later
 * search. The query id from the latest successful search is kept so that searchOnClick can log
 * clicks against it.
 */
package ir.fensadex.ui.main.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api2.AccountService
import app.api2.SearchService
import app.model.DefaultResult
import app.model.SearchFilter
import app.model.UiState
import app.model2.FacetRecord
import app.model2.SearchResults
import app.model2.UserInfo
import ir.fensadex.common.ErrorViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.util.Resource

class SearchViewModel(
    private val searchRepository: SearchService,
    private val profileRepository: AccountService
) : ErrorViewModel() {
    /**
     * Shared by every search: the same FacetRecord objects are filled once and reused, so their
     * selected flags are the filter state.
     */
    private val countries = arrayListOf<FacetRecord>()
    private val genres = arrayListOf<FacetRecord>()
    /**
     * Cleared by the first successful search or by searchForFacets, so the repository lists are
     * appended at most once through the search path.
     */
    private var firstSearch = true
    /**
     * Overwritten by each successful response, set to null when the entity or its id is missing.
     */
    private var queryId: String? = null

    private val _searchResult = MutableLiveData<List<SearchResults>>()
    private val _totalResults = MutableLiveData<Int>()
    private var isDoubled = false
    private var isFaSubtitle = false
    private var minYear: SearchFilter? = null
    private var maxYear: SearchFilter? = null

    /**
     * Carries the size of getSelectedFilters, including its leading extra record.
     */
    private val _filterChange = MutableLiveData<Int>()
    private val _facetsResponse = MutableLiveData<Resource<Unit>>()

    /**
     * Clears selected on every record without removing any, so the loaded lists survive a reset.
     */
    fun resetFilters() {
        minYear = null
        maxYear = null
        isDoubled = false
        isFaSubtitle = false

        for (g in genres) {
            if (g.selected == true)
                g.selected = false
        }
        for (c in countries) {
            if (c.selected == true)
                c.selected = false
        }
    }

    /**
     * Matches by name and clears only the first match in each list; a name present in both lists
     * is cleared in both.
     */
    fun deselectFilter(filter: FacetRecord) {
        genres.firstOrNull { it.name == filter.name }?.selected = false
        countries.firstOrNull { it.name == filter.name }?.selected = false
    }

    /**
     * The extra record is added only when something is selected: two genres and one country give
     * four items with it at index 0, while none selected gives an empty list.
     */
    fun getSelectedFilters(): ArrayList<FacetRecord> {
        val items = ArrayList<FacetRecord>()
        items.addAll(genres.filter { it.selected == true })
        items.addAll(countries.filter { it.selected == true })
        if (items.isNotEmpty())
            items.add(0, FacetRecord("حذف همه"))
        return items
    }

    /**
     * Because of that record the count is 0 with nothing selected, and otherwise the number of
     * selections plus one.
     */
    fun publishFilterCount() {
        _filterChange.value = getSelectedFilters().size
    }

    /**
     * Returns the backing list itself, so selections made by the caller take effect on the next
     * search.
     */
    fun getCountries(): ArrayList<FacetRecord> {
        return countries
    }

    fun getGenres(): ArrayList<FacetRecord> {
        return genres
    }

    fun getFacetsResponse(): LiveData<Resource<Unit>> = _facetsResponse

    fun getFilterChange(): LiveData<Int> = _filterChange

    fun getSearchResult(): LiveData<List<SearchResults>> = _searchResult

    fun getTotalResults(): LiveData<Int> = _totalResults

    fun getProfile(): UserInfo {
        return profileRepository.getSettings()
    }

    /**
     * The returned Job is not kept, so overlapping calls each collect and may both publish.
     */
    fun search(
        search: String? = "",
        index: Int? = 0,
        type: String? = null,
        sorts: SearchFilter? = null,
        isVpnActive: Boolean? = null
    ) = viewModelScope.launch {
        // With an active VPN the first country named Iran is preselected
        if (isVpnActive == true)
            // Set on the shared record, so it stays selected for later searches until resetFilters
            // or deselectFilter clears it.
            countries.filter { it.name == "ایران" }.getOrNull(0)?.selected = true

        searchRepository.searchContent(
            term = search,
            index = index,
            type = type,
            genres = genres.filter { it.selected == true },
            countries = countries.filter { it.selected == true },
            minYear = minYear?.year,
            maxYear = maxYear?.year,
            subtitle = when {
                // Exactly one flag set picks a state; both set or neither sends null.
                isDoubled && !isFaSubtitle -> UiState.PassiveState.ReadyState
                !isDoubled && isFaSubtitle -> UiState.PassiveState.ResumedState
                else -> null
            },
            sort = sorts,
            isSucceeded = true
        ).collectLatest { res ->
            if (res is DefaultResult.Ok) {
                // Other statusType values and non-Ok results publish nothing and leave queryId
                // unchanged.
                if (res.body.statusType == "SUCCESS") {
                    if (firstSearch) {
                        countries.addAll(searchRepository.getCountriesList())
                        genres.addAll(searchRepository.getGenresList())
                        firstSearch = false
                    }
                    queryId = res.body.entity?.queryId
                    res.body.entity?.facets?.forEach { facet ->
                        when (facet.facetName) {
                            "country" -> {
                                // Response facets fill a list only when the repository list added
                                // above left it empty.
                                if (countries.isEmpty()) {
                                    val countryFacets = facet.facetRecords
                                    countryFacets?.let { countries.addAll(it) }
                                }
                            }
                            "genre" -> {
                                if (genres.isEmpty()) {
                                    val genreFacets = facet.facetRecords
                                    genreFacets?.let { genres.addAll(genreFacets) }
                                }
                            }
                        }
                    }
                    // A null results list or null totalHits keeps the previous LiveData value.
                    res.body.entity?.results?.let { _searchResult.value = it }
                    res.body.entity?.totalHits?.let { _totalResults.value = it.toInt() }
                    res.body.entity?.totalHits?.let { _totalResults.value = it.toInt() }
                }
            }
        }
    }

    fun searchForFacets() = viewModelScope.launch {
        searchRepository.searchContent(term = "", isSucceeded = true).collectLatest { res ->
            when (res) {
                is DefaultResult.Ok -> {
                    // Loaded here, the lists are not loaded again by the next search; a list is
                    // filled only while empty, so a repeated call never duplicates it.
                    if (countries.isEmpty()) countries.addAll(searchRepository.getCountriesList())
                    if (genres.isEmpty()) genres.addAll(searchRepository.getGenresList())
                    firstSearch = false
                    // Success carries no data; observers read the lists through getCountries and
                    // getGenres.
                    _facetsResponse.value = Resource.Success(Unit)
                }
                is DefaultResult.Error -> _facetsResponse.value =
                    Resource.Error(res.bodyError.message, res.response.code)
                is DefaultResult.ExceptionResult -> _facetsResponse.value =
                    Resource.Exception(res.exception)
            }
        }
    }

    /**
     * Sends nothing unless position, id and a queryId from an earlier successful search are all
     * present.
     */
    fun searchOnClick(position: Int?, id: String?) = viewModelScope.launch {
        if (position != null && id != null && queryId != null) {
            // The !! is needed because a mutable property cannot be smart-cast; the flow is
            // collected only to run the request, and each emission is ignored.
            searchRepository.logSearchClick(id, queryId!!, position).collectLatest { }
        }
    }
}
