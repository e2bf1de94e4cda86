/*
 * Fetches a movie's details, similar titles and access status through repositories, exposes them
 * as flows for a screen, and sends mark, unmark and rating requests. Each request method launches
 * a coroutine in viewModelScope that collects a repository flow of DefaultResult and maps it: an
 * Ok body with isStatus true becomes Resource.Success, while other outcomes become messages or go
 * to errorLiveData and exceptionLiveData from ErrorViewModel. Detail and similar-title results sit
 * in StateFlows that keep the last value. Mark, unmark and rating outcomes are one-shot SharedFlow
 * events. The saved-config and login getters read the stores directly, with no coroutine.
 */
package ir.fensadex.ui.movie

import androidx.lifecycle.viewModelScope
import app.api2.AccountService
import app.api2.LocalStore
import app.api2.MovieInteractionService
import app.api2.UserService
import app.model.DefaultResult
import app.model.ErrorModel
import app.model2.CastRoleResponse
import app.model2.CheckAccessResponse
import app.model2.CountriesResponse
import app.model2.Item
import app.model2.MovieDetailResponse
import app.util.Resource
import ir.fensadex.common.ErrorViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest

class MovieDetailViewModel(
    private val movieDetailRepository: MovieInteractionService,
    private val configRepository: LocalStore,
    private val profileRepository: AccountService,
    private val paymentRepository: UserService
) : ErrorViewModel() {


    /**
     * Starts as Resource.Failure, so a collector sees Failure until the first response arrives. An
     * Ok body with isStatus false replaces it with Resource.ResultMessage carrying the response
     * code and server message.
     */
    private val _movieDetailResponseFlow: MutableStateFlow<Resource<MovieDetailResponse?>> =
        MutableStateFlow(Resource.Failure)

    val movieDetailResponseFlow: StateFlow<Resource<MovieDetailResponse?>> =
        _movieDetailResponseFlow

    private val _countriesFlow: MutableStateFlow<Resource<List<CountriesResponse>?>> =
        MutableStateFlow(Resource.Failure)

    private val countriesFlow: StateFlow<Resource<List<CountriesResponse>?>> = _countriesFlow

    private val _castRoleFlow: MutableStateFlow<Resource<List<CastRoleResponse>?>> =
        MutableStateFlow(Resource.Failure)

    private val castRoleFlow: StateFlow<Resource<List<CastRoleResponse>?>> = _castRoleFlow

    /**
     * Written only on a successful response, so after a failed call the previous list, or the
     * initial Failure, stays in place.
     */
    private val _similarMovieFlow: MutableStateFlow<Resource<List<Item>?>> =
        MutableStateFlow(Resource.Failure)

    val similarMovieFlow: StateFlow<Resource<List<Item>?>> = _similarMovieFlow

    private val _ageRangeFlow: MutableStateFlow<Resource<List<Any>?>> =
        MutableStateFlow(Resource.Failure)

    private val ageRangeFlow: StateFlow<Resource<List<Any>?>> = _ageRangeFlow

    /**
     * With no replay or buffer, emit waits until every current subscriber has taken the value. A
     * value emitted while nobody collects is lost, so the screen must collect before it triggers
     * the request.
     */
    private val _addMarkFlow: MutableSharedFlow<Resource<Any?>> = MutableSharedFlow()

    val addMarkFlow: SharedFlow<Resource<Any?>> = _addMarkFlow

    private val _removeMarkFlow: MutableSharedFlow<Resource<Any?>> = MutableSharedFlow()

    val removeMarkFlow: SharedFlow<Resource<Any?>> = _removeMarkFlow


    private val _addLikeFlow: MutableSharedFlow<Resource<Any?>> = MutableSharedFlow()

    val addLikeFlow: SharedFlow<Resource<Any?>> = _addLikeFlow

    /**
     * Stays null until checkMovieAccess receives an Ok response with non-null data. A later Ok
     * response with null data keeps the last stored value.
     */
    private val _checkAccess: MutableStateFlow<CheckAccessResponse?> = MutableStateFlow(null)

    val checkAccess: StateFlow<CheckAccessResponse?> = _checkAccess


    fun isProfileValid() = profileRepository.isLoggedIn()

    /**
     * These four getters pass through to data saved in configRepository and are independent of the
     * flows above.
     */
    fun getAgeRanges() = configRepository.getSavedAll()

    fun getCastRoles() = configRepository.getSavedPeople()

    fun getCountries() = configRepository.getSavedTags()

    fun getGenres() = configRepository.getSavedSeasons()


    /**
     * Every call starts its own coroutine and earlier ones are not cancelled. If calls overlap,
     * whichever response arrives last sets the list.
     */
    fun getSimilarMovie(type: String, id: Int, count: Int) =
        viewModelScope.launch {
            movieDetailRepository.getRecommendations(type, id, count).collectLatest { result ->
                // Failures are ignored here; only a successful response updates the list.
                if (result is DefaultResult.Ok) {
                    if (result.body.isStatus) {
                        _similarMovieFlow.value = Resource.Success(result.body.data)
                    }
                }
            }
        }

    /**
     * Stores the body data whenever it is non-null, without checking isStatus. Error and exception
     * results are dropped without reaching the error LiveData.
     */
    fun checkMovieAccess(id: Int) = viewModelScope.launch {
        paymentRepository.getPersonDetail(id).collectLatest { result ->
            if (result is DefaultResult.Ok) {
                result.body.data?.let { _checkAccess.value = it }
            }
        }
    }

    fun getMovieDetail(id: Int) =
        viewModelScope.launch {
            // collectLatest cancels the block for an earlier result if the repository emits again
            // before that block finishes.
            movieDetailRepository.getMoviesByCategory(id).collectLatest { result ->
                when (result) {
                    is DefaultResult.Ok -> {
                        if (result.body.isStatus) {
                            _movieDetailResponseFlow.value = Resource.Success(result.body.data)
                        } else {
                            // For example, a response with code 200 whose body has isStatus false
                            // becomes ResultMessage(200, body.message), and the screen reads it
                            // from movieDetailResponseFlow.
                            _movieDetailResponseFlow.value = Resource.ResultMessage(
                                result.response.code,
                                result.body.message
                            )
                        }
                    }
                    is DefaultResult.Error ->
                        errorLiveData.postValue(ErrorModel(result.response.code, result.bodyError.message))
                    is DefaultResult.ExceptionResult ->
                        exceptionLiveData.postValue(result.exception)
                }
            }
        }


    fun removeFromFavorite(movieId: Int) =
        viewModelScope.launch {
            movieDetailRepository.unlikeMovie(movieId).collectLatest { result ->
                when (result) {
                    is DefaultResult.Ok -> {
                        if (result.body.isStatus) {
                            // If this emit is still waiting on a slow subscriber when the
                            // repository emits again, collectLatest cancels it and the event is
                            // lost.
                            _removeMarkFlow.emit(Resource.Success(result.body.data))
                        } else {
                            // Unlike getMovieDetail, a false isStatus is reported through
                            // errorLiveData rather than a flow. postValue may merge several quick
                            // posts into the last one.
                            errorLiveData.postValue(ErrorModel(result.response.code, result.body.message))
                        }
                    }
                    is DefaultResult.Error ->
                        errorLiveData.postValue(ErrorModel(result.response.code, result.bodyError.message))
                    is DefaultResult.ExceptionResult ->
                        exceptionLiveData.postValue(result.exception)
                }
            }
        }

    /**
     * The rating goes to the repository unchecked. Success is emitted on addLikeFlow, not on the
     * mark flows.
     */
    fun addLike(movieId: Int, rating: Int) =
        viewModelScope.launch {
            movieDetailRepository.rateMovie(movieId, rating).collectLatest { result ->
                when (result) {
                    is DefaultResult.Ok -> {
                        if (result.body.isStatus) {
                            _addLikeFlow.emit(Resource.Success(result.body.data))
                        } else {
                            errorLiveData.postValue(ErrorModel(result.response.code, result.body.message))
                        }
                    }
                    is DefaultResult.Error ->
                        errorLiveData.postValue(ErrorModel(result.response.code, result.bodyError.message))
                    is DefaultResult.ExceptionResult ->
                        exceptionLiveData.postValue(result.exception)
                }
            }
        }

    /**
     * Success goes to addMarkFlow and removeFromFavorite uses removeMarkFlow, so the screen tells
     * the two actions apart by which flow fires.
     */
    fun addToFavorite(movieId: Int) =
        viewModelScope.launch {
            movieDetailRepository.likeMovie(movieId).collectLatest { result ->
                when (result) {
                    is DefaultResult.Ok -> {
                        if (result.body.isStatus) {
                            _addMarkFlow.emit(Resource.Success(result.body.data))
                        } else {
                            errorLiveData.postValue(ErrorModel(result.response.code, result.body.message))
                        }
                    }
                    is DefaultResult.Error ->
                        errorLiveData.postValue(ErrorModel(result.response.code, result.bodyError.message))
                    is DefaultResult.ExceptionResult ->
                        exceptionLiveData.postValue(result.exception)
                }
            }
        }
}
