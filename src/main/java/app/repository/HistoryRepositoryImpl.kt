/*
 * Fetches one page of watch history from MainApi as a cold flow that emits a single awaited result
 * when collected.
 */
package app.repository

import app.api.MainApi
import app.api2.HistoryService
import app.model.DefaultResult
import app.model2.BaseListResponse
import app.model2.Item
import ir.veltebex.remote.utils.await
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class HistoryRepositoryImpl(
    private val appService: MainApi
) : HistoryService {
    override suspend fun getHistoryList(
        limit: Int,
        page: Int,
        isKid: Boolean
    ): Flow<DefaultResult<BaseListResponse<Item>>> =
        flow {
            emit(
                appService.getWatchedHistory(limit, page, if (isKid) 1 else null)
                    .await()
            )
        }
}
