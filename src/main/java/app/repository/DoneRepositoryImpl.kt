/*
 * Implements CodeService by posting the given code to OAuthCodeApi inside a DoneRequest. The
 * awaited result comes back through a cold flow that emits one value.
 */
package app.repository

import app.api.OAuthCodeApi
import app.api2.CodeService
import app.model.DefaultResult
import app.model2.BaseResponse
import app.model2.DoneResponse
import app.request.DoneRequest
import ir.veltebex.remote.utils.await
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DoneRepositoryImpl(private val doneService: OAuthCodeApi) : CodeService {
    override suspend fun redeemCode(code: String): Flow<DefaultResult<BaseResponse<DoneResponse>>> = flow {
        // The request is sent only when the flow is collected, so collecting the flow twice sends
        // the code twice.
        val response = doneService.postOAuthCode(DoneRequest(code)).await()
        emit(response)
    }
}
