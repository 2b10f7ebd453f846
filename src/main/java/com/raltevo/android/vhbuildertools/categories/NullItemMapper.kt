/*
 * Maps any input, null included, to null; INSTANCE offers one shared object.
 */
package com.raltevo.android.vhbuildertools.categories

import kotlin.jvm.internal.Lambda

class NullItemMapper : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return null
    }

    companion object {
        @JvmField
        val INSTANCE = NullItemMapper()
    }
}
