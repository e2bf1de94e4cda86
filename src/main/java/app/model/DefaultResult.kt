/*
 * Models the outcome of an HTTP call as one of three cases: a parsed body with its raw response, a
 * parsed ErrorResponse with the HttpException and response, or any thrown Throwable. Because the
 * class is sealed, a when over it can cover every case.
 */
package app.model

import app.model2.ErrorResponse
import okhttp3.Response as HttpResponse
import retrofit2.HttpException

sealed class DefaultResult<out T> {
    /**
     * Ok needs a non-null body, because T is bounded by Any.
     */
    class Ok<out T : Any>(
        val body: T,
        val response: HttpResponse
    ) : DefaultResult<T>() {
        override fun toString(): String {
            return "DefaultResult.Ok{" +
                "body=" + body +
                ", response=" + response +
                '}'
        }

    }

    /**
     * Error leaves T unbounded and holds no value of type T, only the parsed error body.
     */
    class Error<out T>(
        val bodyError: ErrorResponse,
        val exception: HttpException,
        val response: HttpResponse
    ) :
        DefaultResult<T>() {

        override fun toString(): String {
            return "DefaultResult.Error{" +
                    " body = " + bodyError +
                    ", response=" + response +
                    ", exception=" + exception +
                    "}"
        }
    }

    /**
     * Its type argument is Nothing, so through covariance it fits any DefaultResult<T>.
     */
    class ExceptionResult(val exception: Throwable) : DefaultResult<Nothing>() {
        override fun toString(): String {
            return "Result.Exception{" + exception + "}"
        }
    }
}
