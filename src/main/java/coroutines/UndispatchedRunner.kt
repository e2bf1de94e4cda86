@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.internal.x_2
import xi.s1_2

/**
 * Runs [block] right away in the current thread, with the thread context of [completion] applied.
 */
internal fun <R, T> startCoroutineUndispatched(
    block: suspend R.() -> T,
    receiver: R,
    completion: Continuation<T>
) {
    // All later resumes go through the returned continuation so debug probes can track this
    // coroutine.
    val actualCompletion = probeCoroutineCreated(completion)
    val value = try {
        val context = completion.context
        // The completion's thread context elements apply only while the block runs. The finally
        // restores them even when the block throws.
        val oldValue = updateThreadContext(context, null)
        try {
            // Calling the suspend lambda with an explicit continuation runs it on this thread
            // until its first suspension.
            @Suppress("UNCHECKED_CAST")
            (block as (R, Continuation<T>) -> Any?).invoke(receiver, actualCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        // A throw before the first suspension goes to the completion instead of the caller.
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    // COROUTINE_SUSPENDED means the block resumes the completion itself later. Only an immediate
    // result is delivered here.
    if (value !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        actualCompletion.resumeWith(Result.success(value as T))
    }
}

/**
 * Runs [block] with this coroutine as its continuation and returns the completed state,
 * or [COROUTINE_SUSPENDED] while it is not complete yet.
 */
internal fun <T, R> x_2<T>.concurrentStartUnintercepted(
    receiver: R,
    block: suspend R.() -> T
): Any? {
    // The block runs with this coroutine as its continuation.
    val result = try {
        @Suppress("UNCHECKED_CAST")
        (block as (R, Continuation<T>) -> Any?).invoke(receiver, this)
    } catch (e: Throwable) {
        // A throw becomes an xi.x_2 state so it passes through l0 like a normal result.
        xi.x_2(e)
    }
    // Still running. The result reaches this coroutine later.
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = l0(result)
    // When l0 yields s1_2.a, the caller is told to wait, as if the block had not finished.
    if (state === s1_2.a) return COROUTINE_SUSPENDED
    // A failed state rethrows its exception to the caller.
    if (state is xi.x_2) throw state.a
    return s1_2.h(state)
}
