/*
 * Wraps MainApi category calls for CategoryService as single-emission cold flows. One lists the
 * category tabs, the other pages through one category's movies, and each sends its request only
 * when collected.
 */
package app.repository

import app.api.MainApi
import app.api2.CategoryService
import app.model.DefaultResult
import app.model2.BaseListResponse
import app.model2.CategoriesResponse
import app.model2.CategoryListResponse
import ir.veltebex.remote.utils.await
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CategoryRepositoryImpl(private val appService: MainApi) : CategoryService {
    override suspend fun getCategoryList(): Flow<DefaultResult<BaseListResponse<CategoriesResponse>>> {

        return flow {
            emit(appService.getCategoryTabs().await())
        }
    }

    /**
     * Unlike getCategoryList, this is not suspend, because building the flow sends nothing
     * until it is collected.
     */
    override fun getCategoryMovies(
        categoryId: Int,
        limits: Int,
        page: Int
    ): Flow<DefaultResult<BaseListResponse<CategoryListResponse>>> {
        return flow {
            // The arguments go in as categoryId, page, limits, which is a different order from
            // this method's parameters, so keep them in line with getMovieCategory.
            emit(appService.getMovieCategory(categoryId, page, limits).await())
        }
    }
}
