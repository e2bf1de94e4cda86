/*
 * Declares the OTP sign-in calls, each emitting a Flow of a CodeUrl envelope, alongside
 * synchronous token accessors.
 */
package app.api2

import app.model.DefaultResult
import app.model2.BaseResponse
import app.model2.CodeUrl
import kotlinx.coroutines.flow.Flow

interface AuthService {
    suspend fun requestOtp(mobile: String): Flow<DefaultResult<BaseResponse<CodeUrl>>>

    suspend fun verifyOtp(code: String): Flow<DefaultResult<BaseResponse<CodeUrl>>>

    suspend fun loginWithOtp(
        code: String,
        mobile: String
    ): Flow<DefaultResult<BaseResponse<CodeUrl>>>

    suspend fun registerFirebaseToken(tokenFirebase: String): Flow<DefaultResult<BaseResponse<CodeUrl>>>

    fun getAccessToken(): String

    /**
     * Takes a nullable token, although getAccessToken returns a non-null String.
     */
    fun saveAccessToken(token: String?)

    fun getRefreshToken(): String
}
