/*
 * Holds small helpers: an ISO-style UTC date formatter, a hex color parser, string capitalizing
 * and ASCII filtering, and a text summary for errors.
 */
package com.raltevo.android.vhbuildertools.rokt

import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Locale
import java.util.TimeZone
import retrofit2.HttpException

/**
 * A new formatter is built on each call. The 'Z' is literal text, so the UTC time zone must be set
 * for the output to match it.
 */
fun createIsoDateFormat() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH).apply {
    timeZone = TimeZone.getTimeZone("UTC")
}

/**
 * Converts a hex color string to an Int value.
 * Supports the following formats:
 * - #RGB (expanded to #FFRRGGBB)
 * - #ARGB (expanded to #AARRGGBB)
 * - #RRGGBB (expanded to #FFRRGGBB)
 * - #AARRGGBB
 */
fun parseHexColor(hexColor: String): Int {
    if (hexColor.isEmpty() || hexColor[0] != '#') {
        throw IllegalArgumentException("Invalid hex color format: $hexColor")
    }

    val colorValue = hexColor.substring(1)
    val argbValue = when (colorValue.length) {
        // Each digit is doubled and opaque alpha is prefixed, for example "#f0a" becomes
        // "ffff00aa".
        3 -> colorValue.map { "$it$it" }.joinToString("", prefix = "ff" )
        // The first digit is alpha, for example "#8f0a" becomes "88ff00aa".
        4 -> colorValue.map { "$it$it" }.joinToString("")
        6 -> "ff$colorValue"
        8 -> colorValue
        else -> throw IllegalArgumentException("Invalid hex color length: ${colorValue.length}")
    }

    // Parsing as a Long avoids overflow on eight digits. toInt keeps the low 32 bits, so
    // "ff000000" gives a negative Int.
    return argbValue.toLong(16).toInt()
}

fun String.capitalizeFirst(): String {
    if (isNotEmpty()) {
        val first = first().let {
            if (it.isLowerCase()) it.titlecase(Locale.ENGLISH) else it.toString()
        }
        // Only the first character changes; the rest of the string is kept as it is.
        return first + substring(1)
    }
    return this
}

fun String.filterAscii(): String {
    return filter { it.code in 0..127 }
}

fun Throwable.describeError(): String {
    return if (this is HttpException) {
        val code = code()
        val message = message()
        // Reading the error body consumes it, and raw is null when there is no response or no
        // body.
        val raw = response()?.errorBody()?.string()
        "ErrorCode: $code, Message: $message, Body: $raw"
    } else {
        val stack = Arrays.toString(stackTrace)
        "$this, Stacktrace: $stack"
    }
}
