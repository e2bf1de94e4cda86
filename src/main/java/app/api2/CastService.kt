/*
 * Declares one suspend call that looks up a CastResponse envelope by castId and emits it through a
 * Flow.
 */
package app.api2

import app.model.DefaultResult
import app.model2.BaseResponse
import app.model2.CastResponse
import kotlinx.coroutines.flow.Flow

interface CastService {
    suspend fun getCastDetail(
        castId: Int
    ): Flow<DefaultResult<BaseResponse<CastResponse>>>
}
