/*
 * Thin top-level wrappers around Kotlin standard array helpers: binary search, copyInto, fill,
 * joinToString/joinTo, sort and plus. Several take a defaultMask whose bits pick the library
 * default for single arguments. The JvmName and JvmMultifileClass annotations merge these
 * functions into a single ArraysKt facade class together with other files of that name.
 */
@file:JvmName("ArraysKt")
@file:JvmMultifileClass

package kotlin.collections

import com.raltevo.android.vhbuildertools.carousel.NavigationActionLambda
import com.raltevo.android.vhbuildertools.coroutines.UndispatchedContext
import com.raltevo.android.vhbuildertools.markers.SlotMarkers

/**
 * The array must be sorted; a miss returns -(insertion point)-1, so 2.5 in [1,2,3] gives -3.
 */
fun a(element: Float, array: FloatArray): Int = array.binarySearch(element)

/**
 * endIndex is exclusive: b(2, 0, 3, src, dst) copies src[0..2] into dst[2..4], and copyInto throws
 * if either range is out of bounds.
 */
fun b(destinationOffset: Int, startIndex: Int, endIndex: Int, source: IntArray, destination: IntArray) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

fun c(source: CharArray, destination: CharArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

/**
 * Copies the first endIndex elements to the start of destination.
 */
fun d(source: FloatArray, destination: FloatArray, endIndex: Int) {
    source.copyInto(destination, 0, 0, endIndex)
}

fun e(source: LongArray, destination: LongArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

fun f(source: ShortArray, destination: ShortArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

// A set bit in defaultMask selects the default for the matching argument.
fun g(destinationOffset: Int, endIndex: Int, defaultMask: Int, source: IntArray, destination: IntArray) {
    // Copying always starts at source index 0; mask 5 copies the whole source to destination index
    // 0.
    source.copyInto(
        destination,
        if ((defaultMask and 1) != 0) 0 else destinationOffset,
        0,
        if ((defaultMask and 4) != 0) source.size else endIndex
    )
}

// The start index is not used; copying always begins at index 0.
fun h(source: ByteArray, destination: ByteArray, startIndex: Int, endIndex: Int) {
    // Both the destination offset and the start index stay at 0; endIndex is exclusive.
    source.copyInto(destination, endIndex = endIndex)
}

/**
 * Copies the whole source to index 0, so destination must be at least as long as source.
 */
fun i(source: FloatArray, destination: FloatArray) {
    source.copyInto(destination)
}

// A set bit in defaultMask selects the default for the matching argument.
fun <T> j(source: Array<out T>, destination: Array<T>, endIndex: Int, defaultMask: Int): Array<T> =
    source.copyInto(destination, 0, 0, if ((defaultMask and 4) != 0) source.size else endIndex)

/**
 * Fills from fromIndex inclusive to toIndex exclusive with the same marker instance, and throws if
 * the range is outside the array.
 */
fun k(array: Array<Any?>, marker: SlotMarkers.Marker, fromIndex: Int, toIndex: Int) {
    array.fill(marker, fromIndex, toIndex)
}

fun l(element: Int, array: IntArray) {
    array.fill(element)
}

fun m(array: ByteArray) {
    array.fill(0)
}

fun n(array: LongArray) {
    // Every slot receives the same constant.
    array.fill(-9187201950435737472L)
}

fun o(array: Array<Any?>, element: UndispatchedContext) {
    array.fill(element)
}

/**
 * Joins with a bare comma and no space, unlike the library default of ", ".
 */
fun r(array: IntArray, transform: NavigationActionLambda): String =
    array.joinToString(",", transform = transform)

// A set bit in defaultMask selects the default for the matching argument.
fun s(
    array: Array<out Any?>,
    separator: String?,
    prefix: String?,
    postfix: String?,
    transform: ((Any?) -> CharSequence)?,
    defaultMask: Int,
): String = array.joinToString(
    if ((defaultMask and 1) != 0) ", " else separator!!,
    if ((defaultMask and 2) != 0) "" else prefix!!,
    if ((defaultMask and 4) != 0) "" else postfix!!,
    transform = if ((defaultMask and 32) != 0) null else transform
)

/**
 * Appends to the builder with the default ", " separator, so [1,2] with no transform adds "<1,
 * 2>".
 */
fun p(array: Array<out Any?>, builder: StringBuilder, transform: ((Any?) -> CharSequence)?) {
    array.joinTo(builder, prefix = "<", postfix = ">", transform = transform)
}

/**
 * Uses all the defaults: [1,2] gives "1, 2".
 */
fun q(array: ByteArray): String = array.joinToString()

/**
 * Sorts only indices 0 up to toIndex (exclusive) in ascending order and leaves the rest as they
 * are; toIndex past the size throws.
 */
fun u(toIndex: Int, array: IntArray) {
    array.sort(0, toIndex)
}

/**
 * Sorts the same leading range, but by the comparator instead of natural order.
 */
fun v(array: Array<Any?>, comparator: Comparator<Any?>, toIndex: Int) {
    array.sortWith(comparator, 0, toIndex)
}

// Appends the set itself as a single element.
fun t(set: Set<*>, array: Array<Any?>): Array<Any?> =
    array.plus(set as Any?)
