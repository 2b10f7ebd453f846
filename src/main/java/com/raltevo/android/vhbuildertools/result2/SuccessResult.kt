/*
 * Holds a successful outcome's data, which may be null; toString prints Success(data=...).
 */
package com.raltevo.android.vhbuildertools.result2

data class SuccessResult(val data: Any?) : Result2 {
    override fun toString(): String {
        return "Success(data=$data)"
    }
}
