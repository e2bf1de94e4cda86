/*
 * Backs a video player screen: each request method launches a coroutine in viewModelScope,
 * collects a DefaultResult from a repository, and routes it to a SharedFlow, StateFlow or LiveData
 * for the screen, or to ErrorViewModel's postException and postError. The player's selection state
 * (quality and voice lists, positions, speed, subtitle path) sits in plain public fields that the
 * screen reads and writes itself. The SharedFlows are created with no replay, so a value emitted
 * while nobody collects is dropped; the screen must collect before calling the matching method.
 * getUserInfo stores the phone that pendingEventId later returns.
 */
package ir.fensadex.ui.exopalyer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api2.AccountService
import app.api2.LocalStore
import app.api2.MovieInteractionService
import app.api2.PlaybackService
import app.model.DefaultResult
import app.model2.AddWatchResponse
import app.model2.AuthUserResponse
import app.model2.GetAdResponse
import app.model2.Item
import app.model2.SubtitlesResponse
import app.model2.WatchDetailResponse
import app.player.options.QualityItem
import app.player.options.VoiceItem
import app.util.Resource
import ir.fensadex.common.ErrorViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class ExoPlayerViewModel(
    private val exoPlayerRepository: PlaybackService,
    private val profileRepository: AccountService,
    private val configRepository: LocalStore,
    private val movieDetailRepository: MovieInteractionService
) : ErrorViewModel() {

    /**
     * Receives only Resource.Success values; failures of the same request go through the shared
     * error path instead.
     */
    private val _watchDetail = MutableSharedFlow<Resource<WatchDetailResponse>>()
    val watchDetail: SharedFlow<Resource<WatchDetailResponse>> = _watchDetail

    private val _addWatch = MutableSharedFlow<Resource<AddWatchResponse>>()
    val addWatchFlow: SharedFlow<Resource<AddWatchResponse>> = _addWatch

    private val _updateWatch = MutableSharedFlow<Resource<AddWatchResponse>>()
    val updateWatchFlow: SharedFlow<Resource<AddWatchResponse>> = _updateWatch

    private val _ad = MutableSharedFlow<Resource<GetAdResponse>>()
    val adFlow: SharedFlow<Resource<GetAdResponse>> = _ad

    private val _userInfo = MutableSharedFlow<Resource<AuthUserResponse>>()
    val userInfoFlow: SharedFlow<Resource<AuthUserResponse>> = _userInfo

    private val _subtitles = MutableSharedFlow<Resource<SubtitlesResponse>>()
    val subtitlesFlow: SharedFlow<Resource<SubtitlesResponse>> = _subtitles

    private val _subtitleConfigUpdate = MutableSharedFlow<Resource<SubtitlesResponse>>()
    val subtitleConfigUpdateFlow: SharedFlow<Resource<SubtitlesResponse>> = _subtitleConfigUpdate

    /**
     * Starts empty and is replaced only by getSimilarMovie; a StateFlow does not re-emit a list
     * equal to the current one.
     */
    private val _similarMovies = MutableStateFlow<List<Item>>(emptyList())
    val similarMovies: StateFlow<List<Item>>
        get() = _similarMovies

    /**
     * Holds Resource.Failure while addLike is in flight, then that request's result; dislikeLD
     * works the same way for disLike.
     */
    private val _likeLD = MutableLiveData<Resource<Any>>()
    val likeLD: LiveData<Resource<Any>>
        get() = _likeLD

    private val _dislikeLD = MutableLiveData<Resource<Any>>()
    val dislikeLD: LiveData<Resource<Any>>
        get() = _dislikeLD

    /**
     * Null until getMediaWatchDetail gets an Ok result; only this class can assign it.
     */
    var mediaDetail: WatchDetailResponse? = null
        private set
    var watchResponse: AddWatchResponse? = null
    var selectedSubtitlePath: String? = null

    val qualities = ArrayList<QualityItem>()
    val voices = ArrayList<VoiceItem>()
    /**
     * These positions start at -1, outside any index of qualities or voices, until the screen
     * assigns them.
     */
    var selectedQualityPosition = -1
    var selectedVoicePosition = -1
    var selectedVoiceLanguage: String? = null
    var selectedSubtitlePosition = -1
    var selectedBandwidth = ""

    var currentSpeedPosition = 2


    var defaultFont = -1
        private set

    // The signed-in user's phone, from the user info; the watch-time report carries it.
    private var userPhone: String? = null

    /**
     * Null until getUserInfo gets an Ok result with status true.
     */
    fun pendingEventId() = userPhone

    /**
     * Seeds defaultFont from exoPlayerRepository.getWatchCount() at construction, so the field has
     * a value before saveDefaultFont is ever called.
     */
    init {
        defaultFont = exoPlayerRepository.getWatchCount()
    }

    /**
     * Updates the in-memory field and passes the same value to setVideoQuality, so both change
     * together.
     */
    fun saveDefaultFont(font: Int) {
        defaultFont = font
        exoPlayerRepository.setVideoQuality(font)
    }

    fun getPlayerToken() = exoPlayerRepository.getPlayerToken()

    fun getLanguage() = configRepository.getSavedMovies()

    fun getStyles() = configRepository.getSavedSeries()
    fun getMediaWatchDetail(id: String) = viewModelScope.launch {
        exoPlayerRepository.getMovieLink(id).collect {
            // Only an Ok result updates mediaDetail and emits; Error and ExceptionResult are
            // posted through postException or postError, like the other requests here.
            when (it) {
                is DefaultResult.ExceptionResult -> postException(it.exception)
                is DefaultResult.Error -> postError(it.response.code, it.bodyError.message)
                is DefaultResult.Ok -> {
                    mediaDetail = it.body.data
                    _watchDetail.emit(Resource.Success(it.body.data))
                }
            }
        }
    }

    /**
     * The results are collected and discarded: errors are neither posted nor emitted, so a failed
     * progress save goes unnoticed.
     */
    fun sendBuffering(movieId: String, lastSecond: Int, movieLength: Int) =
        viewModelScope.launch {
            exoPlayerRepository.saveWatchProgress(
                movieId,
                lastSecond,
                movieLength
            ).collect {
            }
        }

    fun isLoggedIn() = profileRepository.isLoggedIn()

    fun updateSubtitleConfig(stylePosition: String, sizePosition: String) =
        viewModelScope.launch {
            exoPlayerRepository.updateSubtitleStyle(stylePosition, sizePosition).collect {
                when (it) {
                    is DefaultResult.ExceptionResult -> postException(it.exception)
                    is DefaultResult.Error -> postError(it.response.code, it.bodyError.message)
                    is DefaultResult.Ok -> {
                        // Unlike updateWatch and getSubtitles, there is no null check on data
                        // here, so an Ok body with status true emits whatever data holds.
                        if (it.body.isStatus)
                            _subtitleConfigUpdate.emit(Resource.Success(it.body.data))
                        else postError(message = it.body.message)
                    }
                }
            }
        }

    fun updateWatch(movieId: String, lastSecond: String) = viewModelScope.launch {
        exoPlayerRepository.setLastSecond(movieId, lastSecond).collect {
            when (it) {
                is DefaultResult.ExceptionResult -> postException(it.exception)
                is DefaultResult.Error -> postError(it.response.code, it.bodyError.message)
                is DefaultResult.Ok -> {
                    // An Ok result with null data is dropped silently, with no emit and no error,
                    // even when isStatus is false.
                    if (it.body.data != null) {
                        if (it.body.isStatus)
                            _updateWatch.emit(Resource.Success(it.body.data))
                        else postError(message = it.body.message)
                    }
                }
            }
        }
    }

    fun addWatch(movieId: String, lastSecond: String) = viewModelScope.launch {
        exoPlayerRepository.getLastSecond(movieId, lastSecond).collect {
            when (it) {
                is DefaultResult.ExceptionResult -> postException(it.exception)
                is DefaultResult.Error -> postError(it.response.code, it.bodyError.message)
                is DefaultResult.Ok -> {
                    // Same rule as updateWatch: null data means nothing is emitted or posted,
                    // whatever the status.
                    if (it.body.data != null) {
                        if (it.body.isStatus)
                            _addWatch.emit(Resource.Success(it.body.data))
                        else postError(message = it.body.message)
                    }
                }
            }
        }
    }

    // Emits start, start - 1, ..., 0 with one second between values
    fun countDownFlow(start: Int) = flow {
        var current = start
        // With start 2 it emits 2, 1, 0 and then waits one more second before completing; a
        // negative start completes at once without emitting.
        while (current >= 0) {
            emit(current)
            delay(1000L)
            current--
        }
    }

    fun disLike(movieId: Int) = viewModelScope.launch {
        // viewModelScope runs on the main dispatcher by default, which setting LiveData.value
        // needs; the Failure value stays visible until the request's result replaces it.
        _dislikeLD.value = Resource.Failure
        // A dislike sends rating 1 through rateMovie; addLike sends 10 through the same call.
        movieDetailRepository.rateMovie(movieId, 1).collect {
            when (it) {
                is DefaultResult.ExceptionResult -> _dislikeLD.value = Resource.ResultError(it.exception)
                is DefaultResult.Error -> _dislikeLD.value = Resource.ResultMessage(it.response.code, it.bodyError.message)
                is DefaultResult.Ok -> _dislikeLD.value = Resource.Success(it.body.data)
            }
        }
    }

    fun addLike(movieId: Int) = viewModelScope.launch {
        _likeLD.value = Resource.Failure
        movieDetailRepository.rateMovie(movieId, 10).collect {
            when (it) {
                is DefaultResult.ExceptionResult -> _likeLD.value = Resource.ResultError(it.exception)
                is DefaultResult.Error -> _likeLD.value = Resource.ResultMessage(it.response.code, it.bodyError.message)
                is DefaultResult.Ok -> _likeLD.value = Resource.Success(it.body.data)
            }
        }
    }

    fun getSimilarMovie(movieId: Int) = viewModelScope.launch {
        // This repository call returns one DefaultResult directly rather than a flow; Error and
        // ExceptionResult are ignored, and nothing is posted.
        val response = exoPlayerRepository.getRelatedMovies(movieId,0)
        if (response is DefaultResult.Ok) {
            // Null data keeps the previous list rather than clearing it.
            response.body.data?.let { _similarMovies.value = it }
        }
    }

    fun getSubtitles() = viewModelScope.launch {
        exoPlayerRepository.getSubtitleSettings().collect {
            when (it) {
                is DefaultResult.ExceptionResult -> postException(it.exception)
                is DefaultResult.Error -> postError(it.response.code, it.bodyError.message)
                is DefaultResult.Ok -> {
                    if (it.body.data != null) {
                        if (it.body.isStatus)
                            _subtitles.emit(Resource.Success(it.body.data))
                        else postError(message = it.body.message)
                    }
                }
            }
        }
    }

    fun getUserInfo() = viewModelScope.launch {

        // The user info comes from getSubscriptionPlans; its Ok body data supplies the mobile
        // field read below.
        profileRepository.getSubscriptionPlans().collect {
            when (it) {
                is DefaultResult.ExceptionResult -> postException(it.exception)
                is DefaultResult.Error -> {
                    // Unlike the other requests, an Error is also emitted on userInfoFlow, so a
                    // collector of that flow sees the failure as well as the shared error path.
                    _userInfo.emit(Resource.ResultMessage(it.response.code, it.bodyError.message))
                    postError(it.response.code, it.bodyError.message)
                }
                is DefaultResult.Ok -> {
                    if (it.body.isStatus) {
                        // Assigned before the null check, so an Ok body with status true and null
                        // data resets userPhone to null and emits nothing.
                        userPhone = it.body.data?.mobile
                        if (it.body.data != null)
                            _userInfo.emit(Resource.Success(it.body.data))
                    } else postError(message = it.body.message)
                }
            }
        }

    }
}
