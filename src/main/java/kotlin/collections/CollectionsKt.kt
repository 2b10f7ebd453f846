/*
 * Thin top-level wrappers around Kotlin standard collection helpers: adding, searching, joining,
 * removing, shuffling and converting. The file-level annotations merge them into the shared
 * CollectionsKt facade. The joining wrappers take a defaultMask whose set bits replace single
 * arguments with library defaults.
 */
@file:JvmName("CollectionsKt")
@file:JvmMultifileClass

package kotlin.collections

import androidx.navigation.c
import java.io.Serializable
import java.security.SecureRandom
import kotlin.random.Random

fun <T> a(collection: MutableCollection<in T>, elements: Iterable<T>) {
    collection.addAll(elements)
}

fun <T> b(collection: MutableCollection<in T>, elements: Sequence<T>) {
    collection.addAll(elements)
}

fun <T> c(collection: MutableCollection<in T>, elements: Array<out T>) {
    collection.addAll(elements)
}

fun <T> d(collection: Collection<T>, predicate: (T) -> Boolean): Boolean = collection.all(predicate)

/**
 * Returns a live reversed view, not a copy, so later changes to the list show through it.
 */
fun <T> e(list: ArrayList<T>): List<T> = list.asReversed()

/**
 * An empty list gives NaN.
 */
fun f(list: ArrayList<Int>): Double = list.average()

/**
 * The list must be sorted ascending, with nulls ordered first; a miss returns -(insertion
 * point)-1.
 */
fun <T : Comparable<T>> g(list: List<T?>, element: T?): Int =
    list.binarySearch(element)

/**
 * The comparison must return 0 for the target, a negative value for elements before it and a
 * positive value for elements after it.
 */
fun <T> h(list: List<T>, comparison: (T) -> Int): Int =
    list.binarySearch(comparison = comparison)

/**
 * The last chunk may be shorter: size 2 over [1,2,3] gives [[1,2],[3]]; a size of 0 or less
 * throws.
 */
fun <T> i(size: Int, collection: Collection<T>): List<List<T>> = collection.chunked(size)

private const val defaultCapacity = 10

/**
 * Gives the exact size for collections, or 10 as a capacity guess for other iterables.
 */
fun j(iterable: Iterable<*>): Int = if (iterable is Collection<*>) iterable.size else defaultCapacity

/**
 * An empty list gives an empty list instead of throwing.
 */
fun <T> k(list: List<T>): List<T> = list.dropLast(1)

fun l(iterable: Iterable<Any?>, element: c): Int = iterable.indexOf(element)

fun m(list: List<Any?>, element: Serializable): Int = list.indexOf(element)

// A set bit in defaultMask selects the default for the matching argument.
fun <T> n(
    iterable: Iterable<T>,
    builder: StringBuilder,
    separator: String?,
    prefix: String?,
    postfix: String?,
    transform: ((T) -> CharSequence)?,
    defaultMask: Int,
): Appendable {
    // Here bits 2, 4, 8 and 64 select the default separator, prefix, postfix and transform; any
    // argument whose bit is clear must be non-null.
    return iterable.joinTo(
        builder,
        if ((defaultMask and 2) != 0) ", " else separator!!,
        if ((defaultMask and 4) != 0) "" else prefix!!,
        if ((defaultMask and 8) != 0) "" else postfix!!,
        transform = if ((defaultMask and 64) != 0) null else transform
    )
}

// A set bit in defaultMask selects the default for the matching argument.
fun <T> o(
    iterable: Iterable<T>,
    separator: String?,
    prefix: String?,
    postfix: String?,
    transform: ((T) -> CharSequence)?,
    defaultMask: Int,
): String {
    // Uses bits 1, 2, 4 and 32; mask 39 ignores all four arguments and gives "a, b" for [a, b].
    return iterable.joinToString(
        if ((defaultMask and 1) != 0) ", " else separator!!,
        if ((defaultMask and 2) != 0) "" else prefix!!,
        if ((defaultMask and 4) != 0) "" else postfix!!,
        transform = if ((defaultMask and 32) != 0) null else transform
    )
}

fun <T, R> p(collection: Collection<T>, transform: (T) -> R): List<R> =
    collection.map(transform)

/**
 * Returns null for an empty list.
 */
fun <T : Comparable<T>> q(list: ArrayList<T>): T? = list.minOrNull()

/**
 * Removes every occurrence of each value found in elements.
 */
fun <T> r(collection: Collection<T>, elements: Iterable<T>): List<T> =
    collection.minus(elements)

/**
 * Throws NoSuchElementException when the collection is empty.
 */
fun <T> s(collection: Collection<T>, random: Random.Default): T = collection.random(random)

fun <T> t(iterable: MutableIterable<T>, predicate: (T) -> Boolean) {
    iterable.removeAll(predicate)
}

fun <T> u(list: MutableList<T>, predicate: (T) -> Boolean) {
    list.removeAll(predicate)
}

/**
 * Returns null on an empty list; w discards the removed element.
 */
fun <T> v(list: ArrayList<T>): T? = list.removeFirstOrNull()

fun <T> w(list: ArrayList<T>) { list.removeLastOrNull() }

/**
 * Keeps only the elements that match the predicate.
 */
fun <T> x(set: java.util.AbstractSet<T>, predicate: (T) -> Boolean) {
    set.retainAll(predicate)
}

/**
 * Returns a new shuffled list and leaves the source untouched.
 */
fun <T> y(iterable: Iterable<T>, random: SecureRandom): List<T> = iterable.shuffled(random)

fun z(list: ArrayList<Byte>): ByteArray = list.toByteArray()

fun <T> A(list: ArrayList<T>): HashSet<T> = list.toHashSet()
