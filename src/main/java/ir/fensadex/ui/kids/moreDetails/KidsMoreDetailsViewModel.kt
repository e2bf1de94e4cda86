/*
 * Loads movie or series details for a kids' details screen and exposes each as a read-only
 * StateFlow of Resource that starts as Loading. Each loader launches in viewModelScope, collects
 * the repository's ApiResult flow with collectLatest and maps every result. Successful payloads
 * become Resource.Success, HTTP errors go to the inherited errorMessage and exceptions go to
 * networkError. Config is read synchronously from its repository.
 */
package ir.fensadex.ui.kids.moreDetails

import androidx.lifecycle.viewModelScope
import hf.ApiResult
import hf.ErrorModel
import if_.ConfigItem
import if_.MovieDetailResponse
import if_.SeriesDetailResponse
import ir.fensadex.common.ErrorViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import rf.ConfigRepository
import rf.MovieDetailRepository
import rf.SeriesDetailRepository
import app.util.Resource

class KidsMoreDetailsViewModel(
    private val movieDetailRepository: MovieDetailRepository,
    private val seriesDetailRepository: SeriesDetailRepository,
    private val configRepository: ConfigRepository
) : ErrorViewModel() {

    /**
     * Starting at Loading means collectors see a loading state until the first result is written.
     */
    private val _movieDetailResponseFlow = MutableStateFlow<Resource<MovieDetailResponse?>>(Resource.Loading)
    val movieDetailResponseFlow: StateFlow<Resource<MovieDetailResponse?>> = _movieDetailResponseFlow

    /**
     * Each call launches its own coroutine and returns its Job; an earlier call is not cancelled,
     * so several ids can write to this one flow, and the last write wins.
     */
    fun getMovieDetail(id: Int) = viewModelScope.launch {
        movieDetailRepository.getMovieDetail(id).collectLatest {
            when (it) {
                is ApiResult.Success -> {
                    val response = it.value
                    if (response.isSuccessful) {
                        _movieDetailResponseFlow.value = Resource.Success(data = response.data)
                    } else {
                        // A failed response is reported through the flow itself
                        _movieDetailResponseFlow.value = Resource.Error(
                            errorMessage = it.error.message,
                            errorCode = response.message
                        )
                    }
                }

                is ApiResult.HttpError -> {
                    // The message is posted together with the HTTP status code, so observers of
                    // errorMessage get both.
                    errorMessage.postValue(ErrorModel(it.error.message, it.code.code))
                }

                is ApiResult.Exception -> {
                    networkError.postValue(it.throwable)
                }
            }
        }
    }

    private val _seriesDetailResponseFlow = MutableStateFlow<Resource<SeriesDetailResponse?>>(Resource.Loading)
    val seriesDetailResponseFlow: StateFlow<Resource<SeriesDetailResponse?>> = _seriesDetailResponseFlow

    /**
     * Follows the same mapping as getMovieDetail, except when a delivered response is not
     * successful.
     */
    fun getSeriesDetail(id: Int) = viewModelScope.launch {
        seriesDetailRepository.getSeriesDetail(id).collectLatest {
            when (it) {
                is ApiResult.Success -> {
                    val response = it.value
                    if (response.isSuccessful) {
                        _seriesDetailResponseFlow.value = Resource.Success(data = response.data)
                    } else {
                        // Unlike the movie path, the series flow is left as it was, which is
                        // Loading after a first call.
                        errorMessage.postValue(ErrorModel(it.error.message, response.message))
                    }
                }

                is ApiResult.HttpError -> {
                    errorMessage.postValue(ErrorModel(it.error.message, it.code.code))
                }

                is ApiResult.Exception -> {
                    networkError.postValue(it.throwable)
                }
            }
        }
    }

    /**
     * Plain pass-through that runs on the caller's thread, with no coroutine.
     */
    fun getConfig(): List<ConfigItem> {
        return configRepository.getConfig()
    }
}
