package com.raltevo.android.vhbuildertools.uievent

/**
 * Outcome of loading an offer layout: Success with the model, or Error with the cause.
 */
sealed interface LoadResult<T>
