package com.raltevo.android.vhbuildertools.database

/**
 * An easy to use query implementation that wraps a query statement and bind args.
 *
 * If you have a more complex use case where you want to create a re-usable query objects, then
 * you can provide your own [SQLiteQuery] implementations.
 *
 * @constructor Creates a new SimpleSQLiteQuery with the given query and bind arguments.
 *
 * @param query The query string, can include bind arguments.
 * @param bindArgs The bind arguments that match the placeholders in the query.
 */
class SimpleSQLiteQuery @JvmOverloads constructor(
    private val query: String,
    private val bindArgs: Array<Any?>? = null
) : SQLiteQuery {
    override fun getSql() = query

    override fun bindTo(statement: SQLiteProgram) = bindArguments(statement, bindArgs)

    companion object {
        /**
         * Utility method to bind the given arguments to the binding placeholders in the program.
         *
         * @param statement The statement to bind the value into.
         * @param bindArgs  The set of bind arguments.
         */
        @Suppress("ComplexMethod")
        fun bindArguments(statement: SQLiteProgram, bindArgs: Array<Any?>?) {
            // A null array binds nothing, leaving every placeholder unbound.
            if (bindArgs == null) return
            val size = bindArgs.size
            // Placeholders are 1-based, so bindArgs[0] binds to index 1; a three-element array
            // binds indices 1 to 3.
            for (argIndex in 1..size) {
                when (val bindArg = bindArgs[argIndex - 1]) {
                    null -> statement.bindNull(argIndex)
                    is ByteArray -> statement.bindBlob(argIndex, bindArg)
                    is Float -> statement.bindDouble(bindArg.toDouble(), argIndex)
                    is Double -> statement.bindDouble(bindArg, argIndex)
                    is Long -> statement.bindLong(argIndex, bindArg)
                    is Int -> statement.bindLong(argIndex, bindArg.toLong())
                    is Short -> statement.bindLong(argIndex, bindArg.toLong())
                    is Byte -> statement.bindLong(argIndex, bindArg.toLong())
                    is String -> statement.bindString(argIndex, bindArg)
                    is Boolean -> statement.bindLong(argIndex, if (bindArg) 1L else 0L)
                    else -> throw IllegalArgumentException(
                        "Cannot bind $bindArg at index $argIndex Supported types: Null, ByteArray, Float," +
                            " Double, Long, Int, Short, Byte, String"
                    )
                }
            }
        }
    }
}
