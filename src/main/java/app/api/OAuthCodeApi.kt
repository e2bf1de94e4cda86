/*
 * A single POST that sends a DoneRequest body to oauth/code and returns the enveloped DoneResponse
 * once the caller runs the Call.
 */
package app.api

import app.model2.BaseResponse
import app.model2.DoneResponse
import app.request.DoneRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Redeems a code given by the OAuth ("Done") service for the account it belongs to.
 */
interface OAuthCodeApi {
    @POST("oauth/code")
    fun postOAuthCode(@Body body: DoneRequest): Call<BaseResponse<DoneResponse>>
}
