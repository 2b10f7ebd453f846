package com.raltevo.android.vhbuildertools.keyvalue

/**
 * Maps one key/value row (first column key, second column value) to a result.
 */
fun interface RowMapper {
    fun invoke(key: String, value: String): Any?
}
