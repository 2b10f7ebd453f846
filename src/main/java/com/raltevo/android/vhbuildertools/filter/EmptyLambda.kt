/*
 * Returns null for any argument, and exposes one shared instance for reuse.
 */
package com.raltevo.android.vhbuildertools.filter

class EmptyLambda : Function1<Any?, Any?> {
    override fun invoke(p1: Any?) = null

    companion object {
        @JvmField
        val instance = EmptyLambda()
    }
}
