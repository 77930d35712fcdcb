/*
 * Adapts a NavigationTitleAction into a LiveData Observer of String, so that each emitted value is
 * passed straight to the action.
 */
package co.vellezo.offerwall.base

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserverAdapter(private val function: NavigationTitleAction) : Observer<String>, FunctionAdapter {
    override fun onChanged(value: String) = function.invoke(value)

    override fun getFunctionDelegate(): Function<*> = function

    // Equal to any observer adapter that wraps the same function
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()

    /**
     * The hash comes from the wrapped function, which keeps it consistent with equals.
     */
    override fun hashCode(): Int = function.hashCode()
}
