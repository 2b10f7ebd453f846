/*
 * A one-argument function that ignores its input and always returns null, shared through INSTANCE.
 */
package com.raltevo.android.vhbuildertools.reviewsort

import kotlin.jvm.internal.Lambda

class ReturnNullFunction : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(item: Any?): Any? = null

    companion object {
        @JvmField
        val INSTANCE = ReturnNullFunction()
    }
}
