/*
 * Holds a network call's outcome: Success with a value, or Failure with an Exception that fits any
 * Result2<T>.
 */
package com.raltevo.android.vhbuildertools.network

sealed class Result2<out T> {
    class Success<out T>(val value: T) : Result2<T>()
    class Failure(val exception: Exception) : Result2<Nothing>()
}
