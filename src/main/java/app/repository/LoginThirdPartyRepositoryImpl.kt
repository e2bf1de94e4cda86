/*
 * Implements SocialLoginService with two logins against LoginApi, one by phone and password and
 * one by Google credentials. Each method returns a cold flow that sends its request when
 * collected, awaits it into a DefaultResult<Unit> and emits that single result. On an Ok result
 * the x-auth-token response header is saved to preferencesHelper.userToken before emitting. That
 * way the session token is stored by the time collectors observe success.
 */
package app.repository

import android.os.Build
import app.api.LoginApi
import app.api2.SocialLoginService
import app.prefs.PreferencesHelper
import app.model.DefaultResult
import app.request.DeviceInfo
import app.request.GoogleLoginRequest
import app.request.ThirdPartyLoginRequest
import ir.veltebex.remote.utils.await
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LoginThirdPartyRepositoryImpl(
    private val service: LoginApi,
    private val preferencesHelper: PreferencesHelper
) :
    SocialLoginService {

    override suspend fun loginWithPhone(phone: String, password: String): Flow<DefaultResult<Unit>> {
        return flow {
            // Phone and password are passed by position, so their order must match
            // ThirdPartyLoginRequest's parameters; only deviceInfo is named.
            val res = service.loginOAuth(
                ThirdPartyLoginRequest(
                    phone,
                   password,
                    deviceInfo = DeviceInfo(Build.DEVICE, Build.VERSION.SDK_INT.toString())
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

    override suspend fun loginWithGoogle(
        email: String,
        accessToken: String,
        idToken: String?
    ): Flow<DefaultResult<Unit>> {
        return flow {
            // idToken may be null and is passed through as is, first by position, then accessToken
            // and email.
            val res = service.loginEmail(
                GoogleLoginRequest(
                   idToken,
                    accessToken,
                    email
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
