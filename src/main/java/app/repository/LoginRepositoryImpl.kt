/*
 * Implements AuthService by calling MainApi endpoints and keeping login state in
 * PreferencesHelper. Each suspend method wraps one request in a cold flow. The request runs only
 * when the flow is collected, and again on every collection, then its awaited DefaultResult is
 * emitted once. The two methods that send a code also copy the x-auth-token response header into
 * preferencesHelper.userToken on success. They do this before emitting, so the token is already
 * stored when collectors see Ok. The plain accessors read and write the phoneNumber and vpnStatus
 * preferences directly.
 */
package app.repository

import android.os.Build
import app.api.MainApi
import app.api2.AuthService
import app.prefs.PreferencesHelper
import app.model.DefaultResult
import app.model2.BaseResponse
import app.model2.CodeUrl
import app.request.DeviceInfo
import app.request.OtpRequest
import ir.veltebex.remote.utils.await
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LoginRepositoryImpl(private val appService: MainApi, private val preferencesHelper: PreferencesHelper) :
    AuthService {

    override fun saveAccessToken(phone: String?) {
        preferencesHelper.phoneNumber = phone
    }

    override fun getAccessToken(): String {
        // A null stored value comes back as an empty string, so callers never receive null.
        return preferencesHelper.phoneNumber.orEmpty()
    }

    /**
     * Sends only the phone number and stores nothing, so the caller gets the raw result.
     */
    override suspend fun requestOtp(phone: String): Flow<DefaultResult<BaseResponse<CodeUrl>>> {
        return flow {
            val res = appService.requestOtp(
                OtpRequest(phone = phone)
            )
            val result = res.await()
            emit(result)

        }
    }

    /**
     * Returns the stored vpnStatus preference, or an empty string when it is null.
     */
    override fun getRefreshToken(): String {
        return preferencesHelper.vpnStatus.orEmpty()
    }

    /**
     * Passes the token straight to loginTv and emits the awaited result unchanged.
     */
    override suspend fun registerFirebaseToken(token: String): Flow<DefaultResult<BaseResponse<CodeUrl>>> {
        return flow {
            val res = appService.loginTv(token)
            val result = res.await()
            emit(result)

        }
    }


    override suspend fun verifyOtp(code: String): Flow<DefaultResult<BaseResponse<CodeUrl>>> {
        return flow {
            val res = appService.requestTvCode(
                OtpRequest(
                    code = code
                )
            )
           val result = res.await()
            // Only an Ok result updates the stored token; failures are emitted without touching
            // preferences.
            if(result is DefaultResult.Ok){
                val header=  result.response.headers["x-auth-token"]
                preferencesHelper.userToken = header.toString()
            }
            emit(result)

        }
    }

    override suspend fun loginWithOtp(code:String,phone:String): Flow<DefaultResult<BaseResponse<CodeUrl>>> {
        return flow {
            val res = appService.requestOtpCode(
                OtpRequest(
                    code = code,
                    deviceInfo = DeviceInfo(Build.DEVICE, Build.VERSION.SDK_INT.toString()),
                    phone = phone
                )
            )
            val result = res.await()
            if(result is DefaultResult.Ok){
                val header=  result.response.headers["x-auth-token"]
                preferencesHelper.userToken = header.toString()
            }

            emit(result)

        }
    }


}
