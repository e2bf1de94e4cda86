/*
 * Declares one suspend call that submits a code string and emits a DoneResponse envelope through a
 * Flow.
 */
package app.api2

import app.model.DefaultResult
import app.model2.BaseResponse
import app.model2.DoneResponse
import kotlinx.coroutines.flow.Flow

interface CodeService {
    suspend fun redeemCode(
        code: String
    ): Flow<DefaultResult<BaseResponse<DoneResponse>>>
}
