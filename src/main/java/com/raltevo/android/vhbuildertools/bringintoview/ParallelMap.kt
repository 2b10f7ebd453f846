package com.raltevo.android.vhbuildertools.bringintoview

import kotlinx.coroutines.coroutineScope

/**
 * Maps every element at once, each in its own coroutine (ParallelMapCoroutine), keeping input order.
 */
suspend fun <T, R> Iterable<T>.parallelMap(transform: suspend (T) -> R): List<R> =
    coroutineScope { ParallelMapCoroutine(this@parallelMap, transform) }
