/*
 * Pairs a key with its record string, field for field like RecordForKey.
 */
package com.raltevo.android.vhbuildertools.recordcache

data class RecordsForKeys(
    val key: String,
    val record: String
)
