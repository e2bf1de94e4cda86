package extension

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

/**
 * A simple [Observer] that delegates to the provided [function] when [Observer.onChanged] is called.
 */
internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) = function(value)

    /**
     * Equality goes by the wrapped function, so a second observe call with the same lambda matches
     * the existing observer instead of adding one.
     */
    override fun equals(other: Any?): kotlin.Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return functionDelegate == other.functionDelegate
    }

    override fun hashCode(): kotlin.Int = functionDelegate.hashCode()

    override fun getFunctionDelegate(): Function<*> = function
}
