/*
 * Declares category calls, both returning Flows of list envelopes.
 */
package app.api2

import app.model.DefaultResult
import app.model2.BaseListResponse
import app.model2.CategoriesResponse
import app.model2.CategoryListResponse
import kotlinx.coroutines.flow.Flow

interface CategoryService {
    suspend fun getCategoryList(): Flow<DefaultResult<BaseListResponse<CategoriesResponse>>>

    /**
     * This one is not suspend, unlike getCategoryList, so the Flow comes back directly; it is
     * paged by limits and page.
     */
    fun getCategoryMovies(
        categoryId: Int,
        limits: Int,
        page: Int
    ): Flow<DefaultResult<BaseListResponse<CategoryListResponse>>>
}
