/*
 * Declares series calls keyed by Int ids, each a suspend method that emits a Flow of
 * DefaultResult.
 */
package app.api2

import app.model.DefaultResult
import app.model2.BaseResponse
import app.model2.SeasonResponse
import app.model2.SeriesDetailResponse
import kotlinx.coroutines.flow.Flow

interface SeriesService {
    /**
     * The detail body is typed Any rather than a specific response class.
     */
    suspend fun getSeriesDetail(
        seriesId: Int
    ): Flow<DefaultResult<BaseResponse<Any>>>

    suspend fun getSeasonDetail(
        seasonId: Int
    ): Flow<DefaultResult<BaseResponse<SeasonResponse>>>

    suspend fun getSeriesEpisodes(
        seriesId: Int
    ): Flow<DefaultResult<BaseResponse<SeriesDetailResponse>>>

    suspend fun addToWatchlist(
        movieId: Int
    ): Flow<DefaultResult<BaseResponse<Any>>>

    /**
     * type defaults to "series", so addLike(movieId, rank) passes that string.
     */
    suspend fun addLike(
        movieId: Int,
        rank: Int,
        type: String = "series"
    ): Flow<DefaultResult<BaseResponse<Any>>>
}
