/*
 * Adapts a suspend lambda into a FlowCollector where each emit calls the lambda. Equality and hash
 * code use only the wrapped function, so two adapters around one lambda compare equal.
 */
package com.raltevo.android.vhbuildertools.credit

import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.flow.FlowCollector

class FlowEmitter(@JvmField val function: suspend (Any?) -> Unit) : FlowCollector<Any?>, FunctionAdapter {
    override suspend fun emit(value: Any?) = function(value)

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        other is FlowCollector<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()
}
