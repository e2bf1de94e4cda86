/*
 * Declares per-movie actions and lookups, each a suspend call that emits a Flow of DefaultResult.
 */
package app.api2

import app.model.DefaultResult
import app.model2.BaseListResponse
import app.model2.BaseResponse
import app.model2.Item
import app.model2.MovieDetailResponse
import kotlinx.coroutines.flow.Flow

interface MovieInteractionService {
    suspend fun likeMovie(movieId: Int): Flow<DefaultResult<BaseResponse<Any>>>

    suspend fun unlikeMovie(movieId: Int): Flow<DefaultResult<BaseResponse<Any>>>

    /**
     * rank is a plain Int, and this contract places no range on it.
     */
    suspend fun rateMovie(
        movieId: Int,
        rank: Int
    ): Flow<DefaultResult<BaseResponse<Any>>>

    suspend fun getMoviesByCategory(
        categoryId: Int
    ): Flow<DefaultResult<BaseResponse<MovieDetailResponse>>>

    /**
     * Paged by page alone; no limit is passed.
     */
    suspend fun getRecommendations(
        type: String,
        movieId: Int,
        page: Int
    ): Flow<DefaultResult<BaseListResponse<Item>>>
}
