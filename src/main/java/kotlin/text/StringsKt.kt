/*
 * Wraps Kotlin standard string functions as one-line calls that often fix some arguments, such as
 * ignoreCase set to true, an empty-string fallback, a fixed delimiter, or a chunk or slice length.
 * The functions share no state, and each returns the library result directly. Several take a
 * defaultMask, and a set bit in it replaces the passed start index or limit with the library
 * default.
 */
@file:JvmName("StringsKt")
@file:JvmMultifileClass

package kotlin.text

import kotlin.ranges.IntRange

/**
 * Strips quotes only when the text both starts and ends with one and is at least two chars long,
 * so "\"a\"" gives "a" but "\"a" is returned unchanged.
 */
public fun A(text: String): String = text.removeSurrounding("\"")

public fun B(count: Int, text: String): String = text.repeat(count)

/**
 * Removes every occurrence of oldValue, ignoring case, so "AbAB" with "ab" gives "".
 */
public fun C(text: String, oldValue: String): String = text.replace(oldValue, "", true)

public fun D(text: String, oldChar: Char, newChar: Char): String = text.replace(oldChar, newChar)

public fun E(text: String, oldValue: String, newValue: String): String = text.replace(oldValue, newValue)

public fun F(url: String): String = url.replaceFirst("http://", "https://")

/**
 * Throws unless the text has exactly one char.
 */
public fun G(text: String): Char = text.single()

public fun H(sequence: CharSequence, delimiters: CharArray): List<String> = sequence.split(*delimiters)

// Bit 4 of defaultMask selects the default limit.
public fun I(sequence: CharSequence, delimiters: Array<String>, limit: Int, defaultMask: Int): List<String> =
    sequence.split(*delimiters, limit = if ((defaultMask and 4) != 0) 0 else limit)

public fun J(startIndex: Int, text: String, prefix: String): Boolean = text.startsWith(prefix, startIndex, true)

public fun K(text: String, prefix: String): Boolean = text.startsWith(prefix, true)

public fun L(startIndex: Int, text: String, prefix: String): Boolean = text.startsWith(prefix, startIndex)

public fun M(text: String, prefix: Char): Boolean = text.startsWith(prefix)

public fun N(text: String, prefix: String): Boolean = text.startsWith(prefix)

/**
 * Returns "" when there is no newline, so "a\nb\nc" gives "b\nc" and "abc" gives "".
 */
public fun O(text: String): String = text.substringAfter('\n', "")

public fun P(text: String): String = text.substringAfter("=", "")

/**
 * With no fallback given, a missing delimiter returns the whole text.
 */
public fun Q(text: String, delimiter: Char): String = text.substringAfter(delimiter)

public fun R(text: String, delimiter: String): String = text.substringAfter(delimiter)

/**
 * Returns the part after the last dot, or "" when there is none, so "a.b.txt" gives "txt".
 */
public fun S(text: String): String = text.substringAfterLast('.', "")

public fun T(text: String): String = text.substringAfterLast("#", "")

/**
 * Unlike S, text with no dot is returned whole.
 */
public fun U(text: String): String = text.substringAfterLast(".")

public fun V(text: String, delimiter: Char): String = text.substringAfterLast(delimiter)

public fun W(text: String, delimiter: Char): String = text.substringBefore(delimiter)

public fun X(text: String, delimiter: String): String = text.substringBefore(delimiter)

/**
 * For "a.b.c" this gives "a.b", and text with no dot gives "".
 */
public fun Y(text: String): String = text.substringBeforeLast(".", "")

/**
 * Text with no dot is returned unchanged.
 */
public fun Z(text: String): String = text.substringBeforeLast(".")

public fun a(builder: StringBuilder, vararg values: String) {
    builder.append(*values)
}

public fun a0(text: String, delimiter: Char): String = text.substringBeforeLast(delimiter)

/**
 * Splits into 16-char pieces, and the last piece may be shorter, so 40 chars gives pieces of 16,
 * 16 and 8.
 */
public fun b(text: String): List<String> = text.chunked(16)

/**
 * Uses "|" as the margin prefix and drops a blank first and last line.
 */
public fun b0(text: String): String = text.trimMargin()

public fun c(builder: StringBuilder) {
    builder.clear()
}

/**
 * Always copies exactly 8 chars from startIndex and throws if fewer remain.
 */
public fun d(chars: CharArray, startIndex: Int): String = chars.concatToString(startIndex, startIndex + 8)

public fun e(sequence: CharSequence, other: String): Boolean = sequence.contains(other, true)

public fun f(sequence: CharSequence, char: Char): Boolean = sequence.contains(char)

public fun g(sequence: CharSequence, other: CharSequence): Boolean = sequence.contains(other)

/**
 * An empty string stays "".
 */
public fun h(text: String): String = text.drop(1)

public fun i(text: String, suffix: String): Boolean = text.endsWith(suffix, true)

public fun j(sequence: CharSequence, suffix: String): Boolean = sequence.endsWith(suffix)

public fun k(text: String, suffix: Char): Boolean = text.endsWith(suffix)

public fun l(text: String, suffix: String): Boolean = text.endsWith(suffix)

/**
 * Two nulls count as equal, and null against a non-null value is false.
 */
public fun m(text: String?, other: String?): Boolean = text.equals(other, true)

public fun n(text: String?, other: String?): Boolean = text.equals(other)

/**
 * Throws on an empty string.
 */
public fun o(text: String): Char = text.first()

/**
 * Empty text gives the empty range 0..-1.
 */
public fun p(text: String): IntRange = text.indices

// Bit 2 of defaultMask selects the default start index.
public fun q(sequence: CharSequence, char: Char, startIndex: Int, defaultMask: Int): Int =
    sequence.indexOf(char, if ((defaultMask and 2) != 0) 0 else startIndex)

// Bit 2 of defaultMask selects the default start index.
public fun r(string: String, startIndex: Int, defaultMask: Int, sequence: CharSequence): Int =
    sequence.indexOf(string, if ((defaultMask and 2) != 0) 0 else startIndex)

/**
 * Returns -1 when none of the chars occur at or after startIndex.
 */
public fun s(sequence: CharSequence, chars: CharArray, startIndex: Int): Int = sequence.indexOfAny(chars, startIndex)

// Bit 2 of defaultMask selects the default start index.
public fun t(startIndex: Int, defaultMask: Int, text: String, string: String): Int =
    text.lastIndexOf(string, if ((defaultMask and 2) != 0) text.lastIndex else startIndex)

// Bit 2 of defaultMask selects the default start index.
public fun u(sequence: CharSequence, char: Char, startIndex: Int, defaultMask: Int): Int =
    sequence.lastIndexOf(char, if ((defaultMask and 2) != 0) sequence.lastIndex else startIndex)

/**
 * Left-pads with '0' up to length, so "42" padded to 5 gives "00042", and longer text is
 * unchanged.
 */
public fun v(length: Int, text: String): String = text.padStart(length, '0')

/**
 * Compares length chars from thisOffset with the start of "Infinity", ignoring case, and returns
 * false if either region runs past the end of its string.
 */
public fun w(thisOffset: Int, length: Int, text: String): Boolean =
    text.regionMatches(thisOffset, "Infinity", 0, length, true)

public fun x(thisOffset: Int, otherOffset: Int, text: String, other: String, length: Int): Boolean =
    text.regionMatches(thisOffset, other, otherOffset, length)

/**
 * Text without the prefix is returned unchanged.
 */
public fun y(text: String, prefix: String): String = text.removePrefix(prefix)

public fun z(text: String, suffix: String): String = text.removeSuffix(suffix)
