/*
 * Loads the data for a kids' series detail screen and exposes it to the UI as flows. Each public
 * method starts a coroutine in viewModelScope and collects one service flow. It branches on
 * DefaultResult and publishes Resource.Success only when the call is Ok and the body's isStatus is
 * true. Details, similar items and episodes are StateFlows that keep their latest value, while the
 * mark and like flows are SharedFlows that pass one-off events to current collectors only. Calls
 * are independent, so several can run at once and the last to finish sets each state.
 */
package ir.fensadex.ui.kids.series

import androidx.lifecycle.viewModelScope
import app.api2.AccountService
import app.api2.MovieInteractionService
import app.api2.SeriesService
import app.model.DefaultResult
import app.model.ErrorModel
import app.model2.Item
import app.model2.MovieDetailResponse
import app.model2.SeriesDetailResponse
import app.util.Resource
import ir.fensadex.common.ErrorViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * seriesDetailRepository serves details, seasons, likes and both mark actions,
 * movieDetailRepository serves only recommendations, and profileRepository serves only the login
 * check.
 */
class KidsSeriesDetailViewModel(
    private val seriesDetailRepository: SeriesService,
    private val movieDetailRepository: MovieInteractionService,
    private val profileRepository: AccountService
) : ErrorViewModel() {
    /**
     * Starts at Resource.Failure and is only ever set to Success, so it never returns to Failure
     * once a load succeeds.
     */
    private val _seriesDetailResponseFlow =
        MutableStateFlow<Resource<SeriesDetailResponse>>(Resource.Failure)
    val seriesDetailResponseFlow: StateFlow<Resource<SeriesDetailResponse>> =
        _seriesDetailResponseFlow

    /**
     * The list type is nullable because body.data is stored as it comes, so a Success can hold
     * null.
     */
    private val _similarMovieFlow =
        MutableStateFlow<Resource<List<Item>?>>(Resource.Failure)
    val similarMovieFlow: StateFlow<Resource<List<Item>?>> =
        _similarMovieFlow

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped, and emit
     * suspends until every active collector has taken it.
     */
    private val _addMarkFlow = MutableSharedFlow<Resource<Any>>()
    val addMarkFlow: SharedFlow<Resource<Any>> =
        _addMarkFlow

    private val _removeMarkFlow = MutableSharedFlow<Resource<Any>>()
    val removeMarkFlow: SharedFlow<Resource<Any>> =
        _removeMarkFlow

    /**
     * The like event is emitted only for an Ok result whose isStatus is true.
     */
    private val _addLikeFlow = MutableSharedFlow<Resource<Any>>()
    val addLikeFlow: SharedFlow<Resource<Any>> =
        _addLikeFlow


    /**
     * Holds only the episodes of a season's data, and is null when the body data or its episodes
     * are null.
     */
    private val _episodesFlow =
        MutableStateFlow<Resource<List<MovieDetailResponse>?>>(Resource.Failure)
    val episodesFlow: StateFlow<Resource<List<MovieDetailResponse>?>> =
        _episodesFlow


    /**
     * Each Ok result with isStatus true replaces the value, so loading page 2 overwrites page 1
     * rather than adding to it. An Ok result with isStatus false leaves the previous value in
     * place.
     */
    fun getSimilarMovie(id: Int, type: String = "series", page: Int = 1) =
        viewModelScope.launch {
            movieDetailRepository.getRecommendations(type, id, page).collect {
                when (it) {
                    is DefaultResult.Ok -> {
                        when {
                            it.body.isStatus -> {
                                _similarMovieFlow.value = Resource.Success(it.body.data)
                            }
                        }
                    }
                    // Failures of the recommendations request are ignored
                    is DefaultResult.Error -> {}
                    is DefaultResult.ExceptionResult -> {}
                }
            }
        }

    /**
     * Delegates straight to AccountService and holds no state of its own.
     */
    fun isProfileReady() = profileRepository.isLoggedIn()

    /**
     * A failure reaches the UI through the inherited LiveData. Ok with false isStatus posts the
     * response code with body.message, Error posts the code with bodyError.data, and
     * ExceptionResult posts the exception.
     */
    fun removeFromFavorite(id: Int) =
        viewModelScope.launch {
            seriesDetailRepository.addToWatchlist(id).collect {
                when (it) {
                    is DefaultResult.Ok -> {
                        when {
                            it.body.isStatus -> _removeMarkFlow.emit(Resource.Success(it.body.data))
                            else -> {

                                // postValue delivers on the main thread, and several posts in
                                // quick succession may collapse so that only the last is seen.
                                errorLiveData.postValue(
                                    ErrorModel(it.response.code, it.body.message)
                                )
                            }
                        }
                    }
                    is DefaultResult.Error -> {
                        errorLiveData.postValue(ErrorModel(it.response.code, it.bodyError.data))
                    }
                    is DefaultResult.ExceptionResult ->
                        exceptionLiveData.postValue(it.exception)
                }
            }
        }


    /**
     * value is forwarded unchanged, and success or failure is reported the same way as in
     * removeFromFavorite.
     */
    fun addLike(id: Int, value: Int) =
        viewModelScope.launch {
            seriesDetailRepository.addLike(id, value).collect {
                when (it) {
                    is DefaultResult.Ok -> {
                        when {
                            it.body.isStatus -> _addLikeFlow.emit(Resource.Success(it.body.data))
                            else -> {

                                errorLiveData.postValue(
                                    ErrorModel(it.response.code, it.body.message)
                                )
                            }
                        }
                    }
                    is DefaultResult.Error -> {
                        errorLiveData.postValue(ErrorModel(it.response.code, it.bodyError.data))
                    }
                    is DefaultResult.ExceptionResult ->
                        exceptionLiveData.postValue(it.exception)
                }
            }
        }


    /**
     * Emits body.data to addMarkFlow on success and uses the same three-way error reporting as the
     * other actions.
     */
    fun addToFavorite(id: Int) = viewModelScope.launch {
        seriesDetailRepository.getSeriesDetail(id).collect {
            when (it) {
                is DefaultResult.Ok -> {
                    when {
                        it.body.isStatus -> _addMarkFlow.emit(Resource.Success(it.body.data))
                        else -> {

                            errorLiveData.postValue(
                                ErrorModel(it.response.code, it.body.message)
                            )
                        }
                    }
                }
                is DefaultResult.Error -> {
                    errorLiveData.postValue(ErrorModel(it.response.code, it.bodyError.data))
                }
                is DefaultResult.ExceptionResult ->
                    exceptionLiveData.postValue(it.exception)
            }
        }
    }

    /**
     * Passes id to getSeasonDetail. Every failure, including Ok with false isStatus, is dropped
     * silently and leaves the last episodes shown.
     */
    fun getSeasonEpisodes(id: Int) = viewModelScope.launch {
        seriesDetailRepository.getSeasonDetail(id).collect {
            when (it) {
                is DefaultResult.Ok -> {
                    when {
                        it.body.isStatus -> {
                            _episodesFlow.value = Resource.Success(it.body.data?.episodes)
                        }
                    }
                }
                is DefaultResult.Error -> {
                }
                is DefaultResult.ExceptionResult -> {
                }
            }
        }
    }

    /**
     * Of the three state loaders, this is the only one that reports failures through errorLiveData
     * and exceptionLiveData.
     */
    fun getSeriesDetail(id: Int) = viewModelScope.launch {
        seriesDetailRepository.getSeriesEpisodes(id).collect {
            when (it) {
                is DefaultResult.Ok -> {
                    when {
                        it.body.isStatus -> {
                            _seriesDetailResponseFlow.value = Resource.Success(it.body.data)
                        }
                        else -> {
                            errorLiveData.postValue(
                                ErrorModel(it.response.code, it.body.message)
                            )
                        }
                    }
                }
                is DefaultResult.Error -> {
                    errorLiveData.postValue(ErrorModel(it.response.code, it.bodyError.data))
                }
                is DefaultResult.ExceptionResult ->
                    exceptionLiveData.postValue(it.exception)
            }
        }
    }
}
