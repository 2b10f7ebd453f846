package com.raltevo.android.vhbuildertools.schema

import com.apollographql.apollo.api.ObjectType

/**
 * The GraphQL schema's root query type, as generated schema types describe it.
 */
class QueryType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "Query").build()
    }
}
