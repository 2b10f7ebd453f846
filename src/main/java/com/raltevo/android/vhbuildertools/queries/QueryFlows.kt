package com.raltevo.android.vhbuildertools.queries

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Query
import com.raltevo.android.vhbuildertools.sizeguide9.SizeGuideLoadedEvent
import com.raltevo.android.vhbuildertools.sizeguide9.SizeGuideLoadingEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Runs a query as a flow of events: a response without data becomes a loading event carrying its
 * errors; a response with data becomes a loaded event with the mapper's result.
 */
object QueryFlows {
    fun <D : Query.Data> queryFlow(client: ApolloClient, query: Query<D>, mapper: (D) -> Any?): Flow<Any?> =
        client.query(query).toFlow().map { response ->
            val data = response.data
            if (data == null) {
                SizeGuideLoadingEvent(response.errors ?: emptyList())
            } else {
                SizeGuideLoadedEvent(mapper(data))
            }
        }
}
