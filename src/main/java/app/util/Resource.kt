/*
 * Wraps each request outcome in a nested subclass that collectors tell apart with a when on the
 * type. Because T is declared out, the Resource<Nothing> objects and classes can stand in for a
 * Resource of any type.
 */
package app.util

/**
 * The state of a request as the screens observe it: its data, a message from the server, or a
 * failure. Failure also stands for "nothing yet" (the first value of a flow) and Loading for a
 * request under way.
 */
abstract class Resource<out T> {
    /**
     * data is nullable, so a Success may still carry nothing and callers must check it.
     */
    data class Success<out T>(val data: T?) : Resource<T>()

    object Failure : Resource<Nothing>()

    object Loading : Resource<Nothing>()

    /** The server answered with an error: its code and message. */
    data class ResultMessage<out T>(val code: Int, val message: String) : Resource<T>()

    /** The request failed with an exception. */
    data class ResultError(val exception: Throwable) : Resource<Nothing>()

    /** An error message with its code, as the search screens report it. */
    data class Error(val errorMessage: String?, val errorCode: Int) : Resource<Nothing>()

    /** The request failed with an exception, as the search screens report it. */
    data class Exception(val exception: Throwable) : Resource<Nothing>()
}
