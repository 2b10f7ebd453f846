package com.raltevo.android.vhbuildertools.checkout

import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a function to the observer interface. Two adapters are equal when they wrap the
 * same function.
 */
class FunctionListener(
    val function: Function1<Any?, Unit>,
) : androidx.lifecycle.Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality looks only at the wrapped function, so any observer adapter wrapping the same
     * function is equal, whatever its class. Removing an observer by a freshly built adapter
     * therefore still matches the registered one.
     */
    override fun equals(other: Any?): Boolean =
        other is androidx.lifecycle.Observer<*> && other is FunctionAdapter &&
            functionDelegate == other.functionDelegate

    /**
     * Hashes the wrapped function to stay consistent with equals.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}
