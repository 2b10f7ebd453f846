/*
 * Singleton no-argument function whose invoke returns false on every call.
 */
package com.raltevo.android.vhbuildertools.predicates

object AlwaysFalseFn2 : () -> Boolean {
    override fun invoke(): Boolean = false
}
