package com.raltevo.android.vhbuildertools.database

/**
 * Body of a database transaction; its result is the transaction's result.
 */
fun interface TransactionBody {
    fun invoke(): Any?
}
