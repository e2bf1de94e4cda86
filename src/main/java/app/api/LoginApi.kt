/*
 * Two POST calls for signing in through another account, one sending a ThirdPartyLoginRequest and
 * one a GoogleLoginRequest; loginEmail posts to the auth/google route.
 */
package app.api

import app.request.GoogleLoginRequest
import app.request.ThirdPartyLoginRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Logins through other accounts. The answer's body is not read: success is the status code, the
 * token comes in the x-auth-token header.
 */
interface LoginApi {
    @POST("auth/third-party")
    fun loginOAuth(@Body body: ThirdPartyLoginRequest): Call<Unit>

    @POST("auth/google")
    fun loginEmail(@Body body: GoogleLoginRequest): Call<Unit>
}
