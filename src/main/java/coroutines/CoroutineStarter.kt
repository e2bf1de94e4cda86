@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.internal.resumeCancellableWith

/**
 * Resumes [completion] with the given failure and rethrows it.
 */
private fun resumeWithFailure(
    completion: Continuation<*>,
    e: Throwable
) {
    // The completion sees the failure first, then the caller gets the same exception.
    completion.resumeWith(Result.failure(e))
    throw e
}

/**
 * Starts [block] in a cancellable way; a failure while starting is passed on to [completion].
 */
internal fun <R, T> startCoroutineCancellable(
    block: suspend R.() -> T,
    receiver: R,
    completion: Continuation<T>,
    onCancellation: ((Throwable) -> Unit)? = null
) {
    try {
        // Creates the coroutine without starting it, wraps it with the context's interceptor, then
        // starts it through a cancellable resume so a cancelled job can skip the block.
        block.createCoroutineUnintercepted(receiver, completion).intercepted()
            .resumeCancellableWith(Result.success(Unit), onCancellation)
    } catch (e: Throwable) {
        resumeWithFailure(completion, e)
    }
}

/**
 * Resumes this continuation in a cancellable way; a failure is passed on to [completion].
 */
internal fun Continuation<Unit>.resumeCancellable(completion: Continuation<*>) {
    try {
        // The same cancellable resume as above, applied to an already created coroutine.
        intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        resumeWithFailure(completion, e)
    }
}
