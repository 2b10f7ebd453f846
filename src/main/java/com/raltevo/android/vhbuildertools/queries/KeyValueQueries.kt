package com.raltevo.android.vhbuildertools.queries

/**
 * Queries of the key/value table; each query holds the values bound to its statement.
 */
class KeyValueQueries {
    class SelectByKeyQuery(val key: String)

    class SelectByKeysQuery(val keys: Collection<String>)
}
