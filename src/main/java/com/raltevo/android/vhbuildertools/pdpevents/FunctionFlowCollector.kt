package com.raltevo.android.vhbuildertools.pdpevents

import kotlinx.coroutines.flow.FlowCollector

/**
 * Every emitted value, including null, is handed straight to the wrapped suspend function, so
 * emission suspends until it returns.
 */
internal class FunctionFlowCollector(private val function: suspend (Any?) -> Unit) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        function(value)
    }

    // Two collectors are equal when they wrap the same function.
    override fun equals(other: Any?): Boolean =
        other is FunctionFlowCollector && function == other.function

    override fun hashCode(): Int = function.hashCode()
}
