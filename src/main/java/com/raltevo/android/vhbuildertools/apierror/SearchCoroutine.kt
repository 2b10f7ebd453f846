/*
 * Suspending wrapper that hands the query text and callback to the repository's
 * fetchPredictiveResults and adds no logic of its own.
 */
package com.raltevo.android.vhbuildertools.apierror

import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.search3.PredictiveResult

class SearchCoroutine(private val owner: PredictiveSearchRepository, private val queryText: String, private val callback: ResultCallback)
{
    suspend fun invokeSuspend() {
        owner.fetchPredictiveResults(queryText, callback)
    }
}
