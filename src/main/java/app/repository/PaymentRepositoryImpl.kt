/*
 * Wraps MainApi requests in cold single-emission flows and reads the stored token from
 * PreferencesHelper. With no flowOn, the requests and awaits run in the collector's own context.
 */
package app.repository

import app.api.MainApi
import app.api2.UserService
import app.prefs.PreferencesHelper
import ir.veltebex.remote.utils.await
import kotlinx.coroutines.flow.flow

internal class PaymentRepositoryImpl
constructor(
    private val appService: MainApi,
    private val preferencesHelper: PreferencesHelper
) : UserService {

    // Requests getMovieAccess with the given id, one request per collection.
    override suspend fun getPersonDetail(id: Int) = flow {
        val apiCall = appService.getMovieAccess(id)
        emit(apiCall.await())
    }

    override suspend fun getUserProfile() = flow {
        val apiCall = appService.getTransactions()
        emit(apiCall.await())
    }

    // Reads the stored token directly, without a flow; empty when none is stored.
    override fun getAuthToken(): String {
        return preferencesHelper.userToken.orEmpty()
    }

}
