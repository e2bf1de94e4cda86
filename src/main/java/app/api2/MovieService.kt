/*
 * Declares bookmark listing and removal for movies and series, all as suspend calls returning
 * Flows.
 */
package app.api2

import app.model.DefaultResult
import app.model2.BaseListResponse
import app.model2.BaseResponse
import app.model2.Item
import kotlinx.coroutines.flow.Flow

interface MovieService {
    suspend fun getBookMarkSeriesList(
        limit: Int,
        page: Int,
        isKid: Boolean = false
    ): Flow<DefaultResult<BaseListResponse<Item>>>
    /**
     * Movies and series have separate removal calls, each keyed by an Int id.
     */
    suspend fun removeBookmark(
        movieId: Int
    ): Flow<DefaultResult<BaseResponse<Any>>>

    suspend fun removeSeriesBookmark(
        movieId: Int
    ): Flow<DefaultResult<BaseResponse<Any>>>

    /**
     * Because of the defaults, a call with only limit and page passes isKid false and type
     * "movies".
     */
    suspend fun getBookMarkList(
        limit: Int,
        page: Int,
        isKid: Boolean = false,
        type: String = "movies"
    ): Flow<DefaultResult<BaseListResponse<Item>>>
}
