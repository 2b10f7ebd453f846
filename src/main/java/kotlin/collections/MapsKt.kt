/*
 * Wraps standard map helpers: an entry sequence, putAll from pairs, and copies into sorted maps
 * ordered naturally or by a comparator.
 */
@file:JvmName("MapsKt")
@file:JvmMultifileClass

package kotlin.collections

import java.util.SortedMap

fun <K, V> a(map: LinkedHashMap<K, V>): Sequence<Map.Entry<K, V>> =
    map.asSequence()

fun <K, V> b(map: LinkedHashMap<K, V>, pairs: Iterable<Pair<K, V>>) {
    map.putAll(pairs)
}

fun <K : Comparable<K>, V> c(map: HashMap<K, V>): SortedMap<K, V> =
    map.toSortedMap()

fun <K, V> d(map: LinkedHashMap<K, V>, comparator: Comparator<in K>): SortedMap<K, V> =
    map.toSortedMap(comparator)
