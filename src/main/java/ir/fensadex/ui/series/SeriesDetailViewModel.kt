/*
 * Backs a series detail screen by turning repository flows into observable state and one-off
 * events. Each public action launches a coroutine in viewModelScope, collects a flow of
 * DefaultResult from one of the injected services, and maps the outcome. Responses whose body has
 * isStatus true either become the value of a StateFlow (detail, similar items, episodes) or are
 * emitted on a SharedFlow (mark and like events). The detail, mark and like actions send failed
 * statuses and HTTP errors to errorLiveData and thrown exceptions to exceptionLiveData, both from
 * ErrorViewModel. The similar-item and episode loads drop failures silently, and the four getters
 * read cached data or login state again on every access.
 */
package ir.fensadex.ui.series

import androidx.lifecycle.viewModelScope
import app.api2.AccountService
import app.api2.LocalStore
import app.api2.MovieInteractionService
import app.api2.SeriesService
import app.model.DefaultResult
import app.model.ErrorModel
import app.model2.CastRoleResponse
import app.model2.CountriesResponse
import app.model2.GenreListResponse
import app.model2.Item
import app.model2.MovieDetailResponse
import app.model2.SeriesDetailResponse
import app.util.Resource
import ir.fensadex.common.ErrorViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SeriesDetailViewModel(private val seriesDetailRepository: SeriesService,private val movieDetailRepository: MovieInteractionService, private val configRepository: LocalStore, private val profileRepository: AccountService) :
    ErrorViewModel() {

    /**
     * Starts as Resource.Failure, so observers see Failure until the first successful load. No
     * failure path ever resets it, so a failed reload leaves the last success in place.
     */
    private val _seriesDetailResponseFlow: MutableStateFlow<Resource<SeriesDetailResponse?>> =
        MutableStateFlow(Resource.Failure)
    val seriesDetailResponseFlow: StateFlow<Resource<SeriesDetailResponse?>> =
        this._seriesDetailResponseFlow


    private val _similarMovieFlow: MutableStateFlow<Resource<List<Item>?>> =
        MutableStateFlow(Resource.Failure)
    val similarMovieFlow: StateFlow<Resource<List<Item>?>> =
        this._similarMovieFlow


    private val _countriesFlow: MutableStateFlow<Resource<List<CountriesResponse?>>> =
        MutableStateFlow(Resource.Failure)
    private val countriesFlow: StateFlow<Resource<List<CountriesResponse?>>> =
        this._countriesFlow

    /**
     * Has no replay and no buffer. An emit with no active collector is dropped, and with
     * collectors the emit suspends until each one has received it, so a screen that starts
     * collecting late misses the event.
     */
    private val _addMarkFlow: MutableSharedFlow<Resource<Any>> =
        MutableSharedFlow()
    val addMarkFlow: SharedFlow<Resource<Any>> =
        this._addMarkFlow

    private val _removeMarkFlow: MutableSharedFlow<Resource<Any>> =
        MutableSharedFlow()
    val removeMarkFlow: SharedFlow<Resource<Any>> =
        this._removeMarkFlow

    private val _addLikeFlow: MutableSharedFlow<Resource<Any>> =
        MutableSharedFlow()
    val addLikeFlow: SharedFlow<Resource<Any>> =
        this._addLikeFlow

    private val _episodesFlow: MutableStateFlow<Resource<List<MovieDetailResponse?>?>> =
        MutableStateFlow(Resource.Failure)
    val episodesFlow: StateFlow<Resource<List<MovieDetailResponse?>?>> =
        this._episodesFlow


    /**
     * Each call launches an independent coroutine and earlier calls are not cancelled. Overlapping
     * calls can therefore overwrite each other's result in whatever order their responses arrive.
     */
    fun getSimilarMovie(type:String,id:Int,page:Int)= viewModelScope.launch {

        // Failures are ignored here; only successful responses update the list
        movieDetailRepository.getRecommendations(type,id,page).collectLatest {
            when (it) {
                is DefaultResult.Ok -> {
                    // A response with isStatus false is ignored like an error, so the flow keeps
                    // its previous value, which may still be the initial Failure.
                    if (it.body.isStatus) {
                        _similarMovieFlow.value = Resource.Success(it.body.data)
                    }
                }
                is DefaultResult.Error -> {
                }

                is DefaultResult.ExceptionResult -> {
                }
            }

        }
    }


    val hasProfile: Boolean
        get() = profileRepository.isLoggedIn()


    val genres: List<CastRoleResponse>?
        get() = configRepository.getSavedPeople()

    val countries: List<CountriesResponse>?
        get() = configRepository.getSavedTags()

    /**
     * Unlike genres and countries, this drops null entries from the cached list. If the cache
     * itself is null, the result is still null.
     */
    val languages: List<GenreListResponse>?
        get() = configRepository.getSavedSeasons()?.filterNotNull()


    /**
     * Sends the id to addToWatchlist on the series service and reports success on removeMarkFlow,
     * not on addMarkFlow.
     */
    fun removeFromFavorite(id: Int)=
        viewModelScope.launch {
            seriesDetailRepository.addToWatchlist(id).collectLatest{
                when (it) {
                    is DefaultResult.Ok -> {
                        if (it.body.isStatus) {
                            _removeMarkFlow.emit(Resource.Success(it.body.data))
                        } else {
                            // A response that arrived but carries isStatus false is reported with
                            // its HTTP code and the body's own message, the same shape as a
                            // transport-level error.
                            errorLiveData.postValue(ErrorModel(it.response.code,it.body.message))
                        }
                    }
                    is DefaultResult.Error -> {
                        errorLiveData.postValue(ErrorModel(it.response.code, it.bodyError.message))
                    }

                    is DefaultResult.ExceptionResult -> {
                        exceptionLiveData.postValue(it.exception)
                    }
                }
            }
        }
    /**
     * Passes page straight through as the second argument of the service's addLike and announces
     * success on addLikeFlow.
     */
    fun addLike(id: Int,page: Int)=
        viewModelScope.launch {
            seriesDetailRepository.addLike(id,page).collectLatest{
                when (it) {
                    is DefaultResult.Ok -> {
                        if (it.body.isStatus) {
                            _addLikeFlow.emit(Resource.Success(it.body.data))
                        } else {
                            errorLiveData.postValue(ErrorModel(it.response.code,it.body.message))
                        }
                    }
                    is DefaultResult.Error -> {
                        errorLiveData.postValue(ErrorModel(it.response.code, it.bodyError.message))
                    }

                    is DefaultResult.ExceptionResult -> {

                        exceptionLiveData.postValue(it.exception)
                    }
                }
            }
        }

    /**
     * Calls getSeriesDetail on the series service and emits the returned data on addMarkFlow. It
     * does not touch seriesDetailResponseFlow.
     */
    fun addToFavorite(id: Int) =
        viewModelScope.launch {
            seriesDetailRepository.getSeriesDetail(id).collectLatest{
                when (it) {
                    is DefaultResult.Ok -> {
                        if (it.body.isStatus) {
                            _addMarkFlow.emit(Resource.Success(it.body.data))
                        } else {
                            errorLiveData.postValue(ErrorModel(it.response.code,it.body.message))
                        }
                    }
                    is DefaultResult.Error -> {
                        errorLiveData.postValue(ErrorModel(it.response.code, it.bodyError.message))
                    }

                    is DefaultResult.ExceptionResult -> {
                        exceptionLiveData.postValue(it.exception)
                    }
                }

            }
        }

    fun getSeasonEpisodes(id:Int)=
        viewModelScope.launch {

            // Failures are ignored here; only successful responses update the episodes
            seriesDetailRepository.getSeasonDetail(id).collectLatest(){
                when (it) {
                    is DefaultResult.Ok -> {
                        if (it.body.isStatus) {
                            // Keeps only the episodes of the returned data. If data is null, the
                            // flow receives Success(null) rather than Failure, so observers must
                            // handle a null list.
                            _episodesFlow.value =Resource.Success(it.body.data?.episodes)
                        }
                    }
                    is DefaultResult.Error -> {
                    }

                    is DefaultResult.ExceptionResult -> {
                    }
                }}
        }

    /**
     * Loads from getSeriesEpisodes and publishes the data on seriesDetailResponseFlow. Among the
     * StateFlow loads, this is the only one that reports its errors and exceptions.
     */
    fun getSeriesDetail(id: Int) =  viewModelScope.launch {

        seriesDetailRepository.getSeriesEpisodes(id).collectLatest(){
            when (it) {
                is DefaultResult.Ok -> {
                    if (it.body.isStatus) {
                        _seriesDetailResponseFlow.value = Resource.Success(it.body.data)
                    } else {
                        errorLiveData.postValue(ErrorModel(it.response.code,it.body.message))
                    }
                }
                is DefaultResult.Error -> {
                    errorLiveData.postValue(ErrorModel(it.response.code, it.bodyError.message))
                }

                is DefaultResult.ExceptionResult -> {
                    exceptionLiveData.postValue(it.exception)
                }
            }

        }
    }

}
