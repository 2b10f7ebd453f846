/*
 * Single shared one-argument function that ignores its input and returns null.
 */
package com.raltevo.android.vhbuildertools.address

import kotlin.jvm.internal.Lambda

object NullLambda : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}
