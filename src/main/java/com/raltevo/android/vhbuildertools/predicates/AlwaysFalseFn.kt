/*
 * Singleton no-argument function whose invoke returns false on every call.
 */
package com.raltevo.android.vhbuildertools.predicates

object AlwaysFalseFn : () -> Boolean {
    override fun invoke(): Boolean = false
}
