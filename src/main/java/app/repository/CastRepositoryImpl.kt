/*
 * Fetches one cast member's details by id from MainApi for CastService as a cold flow that sends
 * the request on collection and emits its single awaited result.
 */
package app.repository

import app.api.MainApi
import app.api2.CastService
import app.model.DefaultResult
import app.model2.BaseResponse
import app.model2.CastResponse
import ir.veltebex.remote.utils.await
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CastRepositoryImpl(private val service: MainApi) : CastService {
    override suspend fun getCastDetail(id: Int): Flow<DefaultResult<BaseResponse<CastResponse>>> {

        return flow {
            emit(service.getCast(id).await())
        }
    }
}
