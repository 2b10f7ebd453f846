/*
 * Function object that ignores its argument and always returns null.
 */
package com.raltevo.android.vhbuildertools.filter2

object NullCallback : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
