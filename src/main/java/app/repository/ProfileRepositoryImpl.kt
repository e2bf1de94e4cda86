/*
 * Serves AccountService from MainApi calls and stored preferences. Each network method wraps one
 * awaited MainApi call in a cold flow that emits a single DefaultResult per collection. The
 * session methods read or reset the token and user id held by PreferencesHelper.
 */
package app.repository

import app.api.MainApi
import app.api2.AccountService
import app.model.DefaultResult
import app.model2.AuthUserResponse
import app.model2.BaseListResponse
import app.model2.BaseResponse
import app.model2.NotificationResponse
import app.model2.UserInfo
import app.prefs.PreferencesHelper
import app.session.UserSession
import ir.veltebex.remote.utils.await
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ProfileRepositoryImpl(
    private val appService: MainApi,
    private val preferencesHelper: PreferencesHelper
) : AccountService {

    override fun clearSession() {
        preferencesHelper.userId = -1
        preferencesHelper.userToken = null
    }

    override suspend fun getTransactions(limit: Int, page: Int): Flow<DefaultResult<BaseListResponse<NotificationResponse>>> = flow {
        // getNotifications receives page before limit, which is the reverse of this method's
        // parameter order.
        emit(appService.getNotifications(page,limit).await())
    }

    override fun isLoggedIn(): Boolean {
        // A null or empty token counts as logged out, so clearSession makes this return false.
        return !preferencesHelper.userToken.isNullOrEmpty()
    }

    override fun getSettings(): UserInfo {
        return UserSession.getUser()
    }

    override suspend fun getSubscriptionPlans(): Flow<DefaultResult<BaseResponse<AuthUserResponse>>> = flow {
        emit(appService.getUser().await())
    }
}
