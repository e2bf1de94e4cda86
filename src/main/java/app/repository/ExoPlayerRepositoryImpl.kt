/*
 * Backs PlaybackService with MainApi calls and two stored preferences. Most network methods build
 * a cold flow that runs one request, awaits its DefaultResult and emits it once. Nothing is sent
 * until the flow is collected, and each collection sends the request again. getRelatedMovies
 * instead awaits directly and returns its result. getWatchCount and setVideoQuality share the
 * playerFontPosition preference, and getPlayerToken reads the stored userToken.
 */
package app.repository

import app.api.MainApi
import app.api2.PlaybackService
import app.model.DefaultResult
import app.model2.AddWatchResponse
import app.model2.BaseListResponse
import app.model2.BaseResponse
import app.model2.Item
import app.model2.SubtitlesResponse
import app.model2.WatchDetailResponse
import ir.veltebex.remote.utils.await
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.prefs.PreferencesHelper
import request.BufferingRequest
import app.request.SubtitleConfig
import app.request.UpdateSubtitleRequest
import request.WatchRequest

class ExoPlayerRepositoryImpl(
    private val appService: MainApi,
    private val preferencesHelper: PreferencesHelper
) : PlaybackService {


    override suspend fun saveWatchProgress(
        id: String,
        position: Int,
        duration: Int
    ): Flow<DefaultResult<BaseResponse<Unit>>> = flow {
        // BufferingRequest receives duration first and position second, the reverse of this
        // method's parameter order.
        emit(
            appService.postBuffering(
                id, BufferingRequest(
                    duration,
                    position,
                )
            ).await()
        )
    }

    /**
     * Reads the same playerFontPosition value that setVideoQuality writes, so it returns the last
     * quality stored there.
     */
    override fun getWatchCount(): Int = preferencesHelper.playerFontPosition

    override suspend fun getSubtitleSettings(): Flow<DefaultResult<BaseResponse<SubtitlesResponse?>>> =
        flow {
            emit(appService.getSubtitles().await())
        }

    override suspend fun getLastSecond(
        id: String,
        name: String
    ): Flow<DefaultResult<BaseResponse<AddWatchResponse>>> = flow {
        emit(
            appService.postWatch(
                id, WatchRequest(name)
            ).await()
        )
    }

    override suspend fun setLastSecond(
        id: String,
        name: String
    ): Flow<DefaultResult<BaseResponse<AddWatchResponse>>> = flow {
        // Sends the same WatchRequest body as getLastSecond, but through updateWatch instead of
        // postWatch.
        emit(
            appService.updateWatch(
                id, WatchRequest(name)
            ).await()
        )
    }

    override suspend fun getMovieLink(id: String): Flow<DefaultResult<BaseResponse<WatchDetailResponse>>> =
        flow {
            emit(appService.getWatchDetail(id).await())
        }

    override suspend fun updateSubtitleStyle(
        subtitleStyle: String?,
        subtitleSize: String?
    ): Flow<DefaultResult<BaseResponse<SubtitlesResponse>>> =
        flow {
            emit(
                appService.updateUser(
                    UpdateSubtitleRequest(
                        SubtitleConfig(subtitleSize,subtitleStyle)
                    )
                ).await()
            )
        }

    override suspend fun getRelatedMovies(
        movieId: Int,
        page: Int
    ): DefaultResult<BaseListResponse<Item>> =
        appService.getSimilarMovie("movies", movieId, page).await()

    override fun setVideoQuality(quality: Int) {
        preferencesHelper.playerFontPosition = quality
    }

    override fun getPlayerToken(): String?  = preferencesHelper.userToken

}
