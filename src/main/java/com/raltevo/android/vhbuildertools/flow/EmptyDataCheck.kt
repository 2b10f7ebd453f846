/*
 * Returns true only for a response with null data, no exception, and errors that are null or
 * empty.
 */
package com.raltevo.android.vhbuildertools.flow

import com.apollographql.apollo.api.ApolloResponse

class EmptyDataCheck : suspend (ApolloResponse<*>) -> Boolean {

    override suspend fun invoke(response: ApolloResponse<*>): Boolean =
        response.data == null && response.exception == null && response.errors.isNullOrEmpty()
}
