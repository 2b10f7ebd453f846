/*
 * Supplies a function that takes no arguments and always returns null.
 */
package com.raltevo.android.vhbuildertools.nullsupplier

object NullSupplier : () -> Any? {
    override fun invoke(): Any? = null
}
