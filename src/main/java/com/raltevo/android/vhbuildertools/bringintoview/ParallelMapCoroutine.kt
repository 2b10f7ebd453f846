package com.raltevo.android.vhbuildertools.bringintoview

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Performs a transformation of an iterable collection in a parallel manner and collects the results.
 *
 * This suspending function applies a given transformation to each item in the iterable collection
 * asynchronously, allowing for concurrent processing of multiple items.
 *
 * @param T The type of the input collection items.
 * @param R The type of the transformed output items.
 * @param iterable The items to be transformed.
 * @param transform A suspending function that takes an item of type [T] and returns a transformed item of type [R].
 * @return A list of transformed items of type [R].
 */
internal suspend fun <T, R> CoroutineScope.ParallelMapCoroutine(
    iterable: Iterable<T>,
    transform: suspend (T) -> R
): List<R> {
    // All items start at once in this scope; awaitAll keeps input order, and if one transform
    // fails the others in the scope are cancelled and the error is thrown here. An empty iterable
    // gives an empty list.
    return iterable.map { item ->
        // Create an async coroutine for each value
        async {
            // Transform the value
            ParallelMapItemCoroutine(transform, item)
        }
    }.awaitAll()
}
