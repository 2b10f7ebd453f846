/*
 * A (Long) -> Unit function object that ignores its argument.
 */
package com.raltevo.android.vhbuildertools.scrollcapture

object LongToUnitLambda: (Long) -> Unit {
    override fun invoke(click: Long) {}
}
