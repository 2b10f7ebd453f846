/*
 * Pairs a non-null key with its stored record string.
 */
package com.raltevo.android.vhbuildertools.recordcache

data class RecordForKey(
    val key: String,
    val record: String
)
