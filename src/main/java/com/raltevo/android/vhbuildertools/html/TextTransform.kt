package com.raltevo.android.vhbuildertools.html

/**
 * How HtmlText changes the case of the text inside spans: capitalise each word, lower case,
 * upper case, or leave it as it is.
 */
enum class TextTransform {
    Capitalize,
    Lowercase,
    UpperCase,
    None,
}
