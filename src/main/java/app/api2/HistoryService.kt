/*
 * Declares paged history retrieval; isKid defaults to false, so callers that omit it pass false.
 */
package app.api2

import app.model.DefaultResult
import app.model2.BaseListResponse
import app.model2.Item
import kotlinx.coroutines.flow.Flow

interface HistoryService {

    suspend fun getHistoryList(
        limit: Int,
        page: Int,
        isKid: Boolean = false,
    ): Flow<DefaultResult<BaseListResponse<Item>>>
}
