/*
 * Successful LoadResult that wraps the loaded model of type T.
 */
package com.raltevo.android.vhbuildertools.uievent

data class Success<T>(val model: T) : LoadResult<T>
