package com.raltevo.android.vhbuildertools.bringintoview

/**
 * Performs a transformation of an item within a parallel map operation.
 *
 * This suspending function applies a given transformation to a single item.
 * It is used in a parallel processing context where each item of a collection
 * is transformed independently of the others.
 *
 * @param T The type of the input item.
 * @param R The type of the transformed output item.
 * @param transform A suspending function that takes an item of type [T] and returns a transformed item of type [R].
 * @param item The item to be transformed.
 * @return The transformed item.
 */
internal suspend fun <T, R> ParallelMapItemCoroutine(transform: suspend (T) -> R, item: T): R {
    // Each parallel item goes through this call, so the transform is the only place to change or
    // wrap per-item work.
    return transform(item)
}
