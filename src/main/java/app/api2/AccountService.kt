/*
 * Declares account calls: two suspend methods emit a Flow of DefaultResult around a response
 * envelope, while the session and settings accessors are plain synchronous calls.
 */
package app.api2

import app.model.DefaultResult
import app.model2.AuthUserResponse
import app.model2.BaseListResponse
import app.model2.BaseResponse
import app.model2.NotificationResponse
import app.model2.UserInfo
import kotlinx.coroutines.flow.Flow

interface AccountService {
    suspend fun getSubscriptionPlans(): Flow<DefaultResult<BaseResponse<AuthUserResponse>>>

    /**
     * Paged by limit and page, and the reply is a list envelope of NotificationResponse rather
     * than a single item.
     */
    suspend fun getTransactions(
        limit: Int,
        page: Int
    ): Flow<DefaultResult<BaseListResponse<NotificationResponse>>>

    fun clearSession()

    fun getSettings(): UserInfo

    /**
     * Returns true if the user is authenticated.
     */
    fun isLoggedIn(): Boolean
}
