/*
 * Holds a failure's Throwable; toString prints Error(exception=...).
 */
package com.raltevo.android.vhbuildertools.result2

data class ErrorResult(val exception: Throwable) : Result2 {
    override fun toString(): String {
        return "Error(exception=$exception)"
    }
}
