/*
 * Small stand-alone helpers that wrap StringBuilder appends, hash-combining steps, Kotlin null
 * checks and a Moshi adapter lookup; they keep no state and do not call one another. The
 * StringBuilder helpers change the builder passed in and, where they return a String, return its
 * whole contents rather than just the appended part. The null-check helpers throw with the given
 * message when the checked value is null.
 */
@file:JvmName("ValueUtils")

package com.raltevo.android.vhbuildertools.util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker
import java.util.Locale

/**
 * A null exception message is appended as the text "null".
 */
fun appendExceptionMessage(exception: Exception, sb: StringBuilder): String {
    sb.append(exception.message)
    return sb.toString()
}

/**
 * Only locale is null-checked; the lowercasing uses targetLocale, and the result is checked using
 * resultMessage.
 */
fun toLowerLocale(locale: Locale, localeMessage: String, text: String, targetLocale: Locale, resultMessage: String): String {
    Intrinsics.checkNotNullExpressionValue(locale, localeMessage)
    val lowered: String = text.lowercase(targetLocale)
    Intrinsics.checkNotNullExpressionValue(lowered, resultMessage)
    return lowered
}



fun childFqName(identifier: String, parent: FqName, message: String): FqName {
    val child = parent.child(Name.identifier(identifier))
    Intrinsics.checkNotNullExpressionValue(child, message)
    return child
}
fun appendTwoStrings(sb: StringBuilder, a: String, b: String): String = sb.append(a).append(b).toString()
fun appendFour(sb: StringBuilder, a: String, b: String, c: String, d: String) {
    sb.append(a)
    sb.append(b)
    sb.append(c)
    sb.append(d)
}

fun addTwoPairs(firstKey: String, firstValue: String, list: ArrayList<Pair<String, String>>, secondKey: String, secondValue: String) {
    list.add(firstKey to firstValue)
    list.add(secondKey to secondValue)
}

/**
 * Integer division happens first and truncates: a=7, b=2, c=3, d=1 gives 7/2=3, then 3*3=9, plus 1
 * is 10; b=0 throws ArithmeticException.
 */
fun divideMultiplyAdd(a: Int, b: Int, c: Int, d: Int): Int = (a / b * c) + d

/**
 * Each invokeWith helper reads one element and passes it to block; an index outside the array
 * throws IndexOutOfBoundsException.
 */
fun UByteArray.invokeWithUByte(
    index: Int,
    block: (UByte) -> Any?,
): Any? = block(this[index])

fun UShortArray.invokeWithUShort(
    index: Int,
    block: (UShort) -> Any?,
): Any? = block(this[index])

fun UIntArray.invokeWithUInt(
    index: Int,
    block: (UInt) -> Any?,
): Any? = block(this[index])

fun ULongArray.invokeWithULong(
    index: Int,
    block: (ULong) -> Any?,
): Any? = block(this[index])

fun appendLongAndString(v: Long, w: String, s: StringBuilder): String { s.append(v); s.append(w); return s.toString() }

/**
 * One step of a field-by-field hash: add the field's hash to the running result, then multiply by
 * prime, with Int overflow wrapping around. Example: result 1, prime 31 and a field hashing to 5
 * give (5 + 1) * 31 = 186.
 */
fun hashStringField(result: Int, prime: Int, value: String): Int = (value.hashCode() + result) * prime

fun hashListField(value: List<*>, result: Int, prime: Int): Int = (value.hashCode() + result) * prime

fun hashIntField(value: Int, result: Int, prime: Int): Int = (value.hashCode() + result) * prime

fun hashFloatField(result: Int, prime: Int, value: Float): Int = (value.hashCode() + result) * prime

fun hashLongField(result: Int, prime: Int, value: Long): Int = (value.hashCode() + result) * prime

fun hashBooleanField(result: Int, prime: Int, value: Boolean): Int = (value.hashCode() + result) * prime

/**
 * Existing values under either key are replaced; if both keys are equal, the second value wins.
 */
fun putTwoEntries(first: Int, map: HashMap<String, Int>, firstKey: String, second: Int, secondKey: String) { map.put(firstKey, first)
    map.put(secondKey, second)
}

/**
 * Asks Moshi for an adapter with no qualifier annotations, passing tag as the field name Moshi
 * uses in its messages.
 */
fun <T> queryWithEmptySet(factory: Moshi, type: Type, tag: String, message: String): JsonAdapter<T> {
    val adapter: JsonAdapter<T> = factory.adapter(type, emptySet(), tag)
    Intrinsics.checkNotNullExpressionValue(adapter, message)
    return adapter
}

/**
 * Both arguments are null-checked before the sequence's own iterator is returned.
 */
fun <T> iteratorOf(sequence: Sequence<T>, sequenceName: String,
                   transform: (T) -> Any?, transformName: String): Iterator<T> {
    Intrinsics.checkNotNullParameter(sequence, sequenceName)
    Intrinsics.checkNotNullParameter(transform, transformName)
    return sequence.iterator()
}
/**
 * Starts a fresh StringBuilder on each call and returns it unfinished, so callers can keep
 * appending.
 */
fun appendMarker(
    prefix: String,
    lowerBoundIfFlexible: SimpleTypeMarker,
    suffix: String): StringBuilder = StringBuilder(prefix).append(lowerBoundIfFlexible).append(suffix)

fun StringBuilder.appendFloatChar(f: Float, c: Char): String {
    this.append(f)
    this.append(c)
    return this.toString()
}

fun StringBuilder.appendIntChar(i: Int, c: Char): String {
    this.append(i)
    this.append(c)
    return this.toString()
}

fun StringBuilder.appendBooleanChar(b: Boolean, c: Char): String {
    this.append(b)
    this.append(c)
    return this.toString()
}

/**
 * Unlike the StringBuilder extensions, this leaves the receiver unchanged and returns a new
 * string.
 */
fun String.concatIntChar(i: Int, c: Char): String {
    return StringBuilder(this).append(i).append(c).toString()
}
