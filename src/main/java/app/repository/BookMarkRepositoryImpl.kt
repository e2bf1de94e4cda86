/*
 * Wraps the bookmark calls on MainApi as cold flows for MovieService. Each method emits one
 * awaited DefaultResult. The request is sent only when the flow is collected, and again on every
 * new collection. The list methods turn the kid flag into a nullable query value.
 */
package app.repository

import app.api.MainApi
import app.api2.MovieService
import app.model.DefaultResult
import app.model2.BaseListResponse
import app.model2.BaseResponse
import app.model2.Item
import ir.veltebex.remote.utils.await
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class BookMarkRepositoryImpl(private val appService: MainApi) : MovieService {
    override suspend fun removeSeriesBookmark(id: Int): Flow<DefaultResult<BaseResponse<Any>>> {
        return flow {
            emit(appService.removeFavoriteSeries(id).await())
        }
    }

    override suspend fun getBookMarkSeriesList(
        limit: Int,
        page: Int,
        isKid: Boolean
    ): Flow<DefaultResult<BaseListResponse<Item>>> {
        // A true isKid becomes 1 and false becomes null, so false sends null rather than 0.
        val kid: Int? = if (isKid) 1 else null
        return flow {
            emit(appService.getFavoriteSeries(limit, page, kid).await())
        }
    }

    override suspend fun getBookMarkList(
        limit: Int,
        page: Int,
        isKid: Boolean,
        type: String
    ): Flow<DefaultResult<BaseListResponse<Item>>> {
        val kid: Int? = if (isKid) 1 else null
        return flow {
            // Here type comes first, ahead of limit and page, unlike this method's own parameter
            // order.
            emit(appService.getFavorites(type, limit, page, kid).await())
        }    }

    override suspend fun removeBookmark(id: Int): Flow<DefaultResult<BaseResponse<Any>>> {
        return flow {
            emit(appService.removeFromFavoriteMovie(id).await())
        }
    }
}
