/*
 * Declares one suspend call that loads a FirstPageResponse envelope by pageId and emits it through
 * a Flow.
 */
package app.api2

import app.model.DefaultResult
import app.model2.BaseResponse
import app.model2.FirstPageResponse
import kotlinx.coroutines.flow.Flow

interface PageService {
    suspend fun getPage(
        pageId: Int
    ): Flow<DefaultResult<BaseResponse<FirstPageResponse>>>
}
