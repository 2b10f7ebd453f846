/*
 * Wraps a single URL string as an immutable value with no further behavior.
 */
package com.raltevo.android.vhbuildertools.productsearch2

class SearchUrl(
    val url: String,
)
