package com.raltevo.android.vhbuildertools.recordcache

import com.raltevo.android.vhbuildertools.j3.c0
import com.raltevo.android.vhbuildertools.j3.f0
import com.raltevo.android.vhbuildertools.storage.j

class RecordBinder(val first: String?, val second: String, val kind: Int) :
    Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        // The kind chosen at construction decides how the argument is cast; a mismatched argument
        // type throws ClassCastException.
        when (kind) {
            // Binds both values as statement arguments 0 and 1.
            0, 1 -> {
                val statement = p1 as j
                statement.d(0, first)
                statement.d(1, second)
            }
            // Sets the content description, falling back to the second value.
            else -> c0.e(p1 as f0, first ?: second)
        }
    }
}
