package com.raltevo.android.vhbuildertools.bag

import com.raltevo.android.vhbuildertools.livedata.DataObserver
import kotlin.jvm.internal.FunctionAdapter

/**
 * An observer that passes each value to [function]; two such observers are equal when they wrap the same function.
 */
class FunctionObserver<T>(private val function: (T) -> Unit) : DataObserver<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        // Other observers count as equal only if they also expose a function delegate.
        return if (other is DataObserver<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
