package com.raltevo.android.vhbuildertools.network

/**
 * Outcome wrapper; Success may hold null.
 */
sealed class Result2 {
    class Success(val value: Any?) : Result2()
    class Failure(val exception: Exception) : Result2()
}
