package com.raltevo.android.vhbuildertools.uievent

/**
 * Failed LoadResult holding the throwable, the counterpart of the Success result.
 */
data class Error<T>(val throwable: Throwable) : LoadResult<T>
