/*
 * Wraps a NonNullObserverFunction as a LiveData Observer that is also a FunctionAdapter, so
 * adapters around the same function compare and hash equal.
 */
package co.vellezo.offerwall.base

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserverAdapter2<T>(val function: NonNullObserverFunction<T>) : Observer<T>, FunctionAdapter {

    /**
     * Equality goes by the wrapped function, as does hashCode, so the two stay consistent for any
     * pair of adapters.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }
        return function == other.functionDelegate
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun onChanged(value: T) {
        function(value)
    }
}
