/*
 * Declares playback calls. Most emit a Flow of DefaultResult, but getRelatedMovies returns its
 * DefaultResult directly once it resumes, and the last three members are synchronous.
 */
package app.api2

import app.model.DefaultResult
import app.model2.AddWatchResponse
import app.model2.BaseListResponse
import app.model2.BaseResponse
import app.model2.Item
import app.model2.SubtitlesResponse
import app.model2.WatchDetailResponse
import kotlinx.coroutines.flow.Flow

interface PlaybackService {
    /**
     * movieId is a String here, unlike the Int ids in most other services, and the reply carries
     * Unit.
     */
    suspend fun saveWatchProgress(
        movieId: String,
        count: Int,
        watchTime: Int
    ): Flow<DefaultResult<BaseResponse<Unit>>>

    suspend fun setLastSecond(movieId: String, lastSecond: String): Flow<DefaultResult<BaseResponse<AddWatchResponse>>>

    suspend fun getSubtitleSettings(): Flow<DefaultResult<BaseResponse<SubtitlesResponse?>>>

    suspend fun getRelatedMovies(
        movieId: Int, page: Int
    ): DefaultResult<BaseListResponse<Item>>

    suspend fun updateSubtitleStyle(
        stylePosition: String?, sizePosition: String?
    ): Flow<DefaultResult<BaseResponse<SubtitlesResponse>>>

    suspend fun getMovieLink(id: String): Flow<DefaultResult<BaseResponse<WatchDetailResponse>>>
    /**
     * Takes the same arguments and returns the same envelope type as setLastSecond.
     */
    suspend fun getLastSecond(movieId: String, lastSecond: String): Flow<DefaultResult<BaseResponse<AddWatchResponse>>>

    fun getWatchCount(): Int
    fun getPlayerToken(): String?
    fun setVideoQuality(quality: Int)
}
