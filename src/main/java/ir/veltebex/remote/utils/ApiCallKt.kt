/*
 * Adds a suspending await to Retrofit's Call. It enqueues the request and turns each outcome into
 * a DefaultResult. A successful response with a body becomes Ok. A null body, HTTP 429, or an
 * error body that cannot be parsed becomes ExceptionResult, and an error body that GsonUtils
 * parses as ErrorResponse becomes Error.
 */
package ir.veltebex.remote.utils

import app.model.DefaultResult
import app.model2.ErrorResponse
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Suspends until Retrofit calls back; only exceptions thrown while building the result are
 * rethrown, and every other outcome comes back as a DefaultResult.
 */
suspend fun <T> Call<T>.await(): DefaultResult<out T> {
    return suspendCancellableCoroutine { continuation ->
        enqueue(object : Callback<T> {
            override fun onFailure(call: Call<T>, throwable: Throwable) {
                // A failure that arrives after the coroutine was cancelled is dropped instead of
                // resuming it.
                if (continuation.isCancelled) return
                continuation.resume(DefaultResult.ExceptionResult(throwable))
            }

            override fun onResponse(call: Call<T>?, response: Response<T>) {
                val body = try {
                    if (response.isSuccessful) {
                        response.body()?.let {
                            DefaultResult.Ok(
                                it,
                                response.raw()
                            )
                        }
                            ?: DefaultResult.ExceptionResult(NullPointerException("Response body is null"))
                    } else if (response.code() == 429) {
                        // Rate-limited responses skip error-body parsing and carry a fixed
                        // user-facing message.
                        DefaultResult.ExceptionResult(NullPointerException("لطفا چند لحظه صبر کنید"))
                    } else {
                        // The error body can be read only once. A null body makes fromJson return
                        // null, which leads to ExceptionResult.
                        GsonUtils.fromJson(
                            response.errorBody()?.string(),
                            ErrorResponse::class.java
                        )
                            ?.let {
                                DefaultResult.Error(
                                    it,
                                    HttpException(response),
                                    response.raw()
                                )
                            }
                            ?: DefaultResult.ExceptionResult(NullPointerException("Response body is null"))
                    }

                } catch (e: Throwable) {
                    // Parse or read errors, such as a JsonSyntaxException from Gson, end the await
                    // with that exception instead of a result.
                    continuation.resumeWithException(e)
                    return
                }
                continuation.resume(body)
            }
        })
    }
}
