/*
 * A one-argument function that ignores its input and returns null.
 */
package com.raltevo.android.vhbuildertools.filter

internal object NullResultLambda : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? = null
}
