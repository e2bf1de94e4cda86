/*
 * Backs a kids' movie detail screen by calling MovieInteractionService for details,
 * recommendations, likes, unlikes and ratings. Each public method starts its own coroutine in
 * viewModelScope and collects the flow the service returns. Details and recommendations are stored
 * in StateFlows, which keep the latest value. Results of one-off actions go to SharedFlows with no
 * replay. Errors and exceptions go to the LiveData inherited from ErrorViewModel, except in
 * getSimilarMovie, which drops them.
 */
package ir.fensadex.ui.kids.movie

import androidx.lifecycle.viewModelScope
import app.api2.AccountService
import app.api2.MovieInteractionService
import app.model.DefaultResult
import app.model.ErrorModel
import app.util.Resource
import ir.fensadex.common.ErrorViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest

class KidsMovieDetailViewModel(
    private val movieDetailRepository: MovieInteractionService, private val profileRepository: AccountService
) : ErrorViewModel() {
    /**
     * Starts as Resource.Failure, so collectors see Failure until getMovieDetail stores a result.
     * An Error or exception result also leaves it unchanged, because those branches post to the
     * error LiveData instead.
     */
    private val _movieDetailResponseFlow: MutableStateFlow<Resource<app.model2.MovieDetailResponse>> =
        MutableStateFlow(
            Resource.Failure
        )
    val movieDetailResponseFlow: StateFlow<Resource<app.model2.MovieDetailResponse>> =
        _movieDetailResponseFlow

    /**
     * Keeps Resource.Failure, or the last successful list, whenever a request fails, because
     * getSimilarMovie reports no failure.
     */
    private val _similarMovieFlow: MutableStateFlow<Resource<List<app.model2.Item>>> =
        MutableStateFlow(
            Resource.Failure
        )
    val similarMovieFlow: StateFlow<Resource<List<app.model2.Item>>> =
        _similarMovieFlow

    /**
     * Built with no replay and no extra buffer. A value emitted while nothing is collecting is
     * dropped. With collectors present, emit suspends until each of them has taken the value.
     */
    private val _addMarkFlow = MutableSharedFlow<Resource<Any>>()
    val addMarkFlow: SharedFlow<Resource<Any>> = _addMarkFlow

    private val _removeMarkFlow = MutableSharedFlow<Resource<Any>>()
    val removeMarkFlow: SharedFlow<Resource<Any>> = _removeMarkFlow

    private val _addLikeFlow = MutableSharedFlow<Resource<Any>>()
    val addLikeFlow: SharedFlow<Resource<Any>> = _addLikeFlow

    /**
     * Returns the launched Job. Only an Ok result whose body has isStatus true updates
     * _similarMovieFlow. Every other outcome is ignored silently.
     */
    fun getSimilarMovie(id: Int, type: String = "movies", page: Int = 1) =
        viewModelScope.launch {
            movieDetailRepository.getRecommendations(type, id, page)
                .collectLatest { defaultResult ->
                    when (defaultResult) {
                        is DefaultResult.Ok -> {
                            // return@collectLatest only ends handling of this one emission, and
                            // collection of later emissions goes on.
                            if (defaultResult.body.isStatus) {
                                _similarMovieFlow.value = Resource.Success(defaultResult.body.data)
                            } else
                                return@collectLatest
                        }

                        else -> {
                            return@collectLatest
                        }
                    }
                }
        }

    /**
     * Calls unlikeMovie and reports success on removeMarkFlow. An Ok result with a false status
     * becomes an ErrorModel built from the HTTP code and the body message. An Error result uses
     * bodyError's message. An exception is posted as it is.
     */
    fun removeFromFavorite(id: Int) =
        viewModelScope.launch {
            // Because of collectLatest, a new emission cancels any emit to _removeMarkFlow that is
            // still suspended from the previous one.
            movieDetailRepository.unlikeMovie(id).collectLatest { defaultResult ->
                when (defaultResult) {
                    is DefaultResult.Ok -> {
                        if (defaultResult.body.isStatus) {
                            _removeMarkFlow.emit(Resource.Success(defaultResult.body.data))
                        } else {
                            // postValue lets this branch run on whatever dispatcher the service
                            // flow uses.
                            errorLiveData.postValue(
                                ErrorModel(
                                    defaultResult.response.code,
                                    defaultResult.body.message
                                )
                            )
                        }
                    }
                    is DefaultResult.Error -> errorLiveData.postValue(
                        ErrorModel(
                            defaultResult.response.code,
                            defaultResult.bodyError.message
                        )
                    )
                    is DefaultResult.ExceptionResult -> {
                        exceptionLiveData.postValue(defaultResult.exception)
                    }
                }

            }
        }


    /**
     * Sends like unchanged to rateMovie. Success data goes to addLikeFlow, and failures are routed
     * the same way as in removeFromFavorite.
     */
    fun addLike(id: Int, like: Int) =
        viewModelScope.launch {
            movieDetailRepository.rateMovie(id, like).collectLatest { defaultResult ->
                when (defaultResult) {
                    is DefaultResult.Ok -> {
                        if (defaultResult.body.isStatus) {
                            _addLikeFlow.emit(Resource.Success(defaultResult.body.data))
                        } else {
                            errorLiveData.postValue(
                                ErrorModel(
                                    defaultResult.response.code,
                                    defaultResult.body.message
                                )
                            )
                        }
                    }
                    is DefaultResult.Error -> errorLiveData.postValue(
                        ErrorModel(
                            defaultResult.response.code,
                            defaultResult.bodyError.message
                        )
                    )
                    is DefaultResult.ExceptionResult -> {
                        exceptionLiveData.postValue(defaultResult.exception)
                    }
                }

            }
        }

    /**
     * Calls likeMovie and emits success on addMarkFlow. Error routing matches the other action
     * methods.
     */
    fun addToFavorite(id: Int) =
        viewModelScope.launch {
            movieDetailRepository.likeMovie(id)
                .collectLatest { defaultResult ->
                    when (defaultResult) {
                        is DefaultResult.Ok -> {
                            if (defaultResult.body.isStatus) {
                                _addMarkFlow.emit(Resource.Success(defaultResult.body.data))
                            } else {
                                errorLiveData.postValue(
                                    ErrorModel(
                                        defaultResult.response.code,
                                        defaultResult.body.message
                                    )

                                )
                            }
                        }
                        is DefaultResult.Error -> errorLiveData.postValue(
                            ErrorModel(
                                defaultResult.response.code,
                                defaultResult.bodyError.message
                            )
                        )
                        is DefaultResult.ExceptionResult -> {
                            exceptionLiveData.postValue(defaultResult.exception)
                        }
                    }

                }
        }

    /**
     * Fetches through getMoviesByCategory(id). Unlike the action methods, an Ok result with a
     * false status is stored in the state as Resource.ResultMessage. The screen therefore receives
     * that message through movieDetailResponseFlow rather than through errorLiveData.
     */
    fun getMovieDetail(id: Int) =
        viewModelScope.launch {
            movieDetailRepository.getMoviesByCategory(id)
                .collectLatest { defaultResult ->
                    when (defaultResult) {
                        is DefaultResult.Ok -> {
                            if (defaultResult.body.isStatus) {
                                _movieDetailResponseFlow.value =
                                    Resource.Success(defaultResult.body.data)

                            } else {
                                // Replaces any earlier Success, so one unsuccessful reload hides
                                // previously loaded details.
                                _movieDetailResponseFlow.value = Resource.ResultMessage(
                                    defaultResult.response.code,
                                    defaultResult.body.message
                                )
                            }
                        }
                        is DefaultResult.Error -> {
                            // Leaves _movieDetailResponseFlow at its previous value, which is
                            // Failure if nothing has loaded yet.
                            errorLiveData.postValue(
                                ErrorModel(
                                    defaultResult.response.code,
                                    defaultResult.bodyError.message
                                )
                            )

                        }
                        is DefaultResult.ExceptionResult -> {
                            exceptionLiveData.postValue(defaultResult.exception)
                        }
                    }

                }
        }

    /**
     * Not cached: each read calls isLoggedIn on profileRepository again.
     */
    val isProfileReady: Boolean
        get() = profileRepository.isLoggedIn()
}
