/*
 * Declares a synchronous token getter and two suspend calls that emit Flows; the envelope from
 * getPersonDetail may hold a null CheckAccessResponse.
 */
package app.api2

import app.model.DefaultResult
import app.model2.BaseListResponse
import app.model2.BaseResponse
import app.model2.CheckAccessResponse
import app.model2.PaymentHistoryResponse
import kotlinx.coroutines.flow.Flow

interface UserService {
    fun getAuthToken(): String

    suspend fun getPersonDetail(id: Int): Flow<DefaultResult<BaseResponse<CheckAccessResponse?>>>

    suspend fun getUserProfile(): Flow<DefaultResult<BaseListResponse<PaymentHistoryResponse>>>

}
