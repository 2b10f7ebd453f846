/*
 * Adapts a suspend function into a FlowCollector by passing each emitted value straight to
 * `function`, which is also exposed as the function delegate.
 */
package com.raltevo.android.vhbuildertools.creditapplication

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.FunctionAdapter

class FunctionFlowCollector(
    @JvmField val function: suspend (Any?) -> Unit
) : FlowCollector<Any?>, FunctionAdapter {
    override suspend fun emit(value: Any?) {
        function(value)
    }

    /**
     * Equality and hashCode both go through the delegate, so any FunctionAdapter collector that
     * wraps an equal function matches.
     */
    override fun equals(other: Any?): Boolean =
        if (other is FlowCollector<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
