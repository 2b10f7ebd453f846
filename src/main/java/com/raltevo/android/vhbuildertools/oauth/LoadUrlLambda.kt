/*
 * When invoked, hands the stored URL and callback to the repository's fetchSearchResults, which
 * receives the callback for the outcome.
 */
package com.raltevo.android.vhbuildertools.oauth

import com.raltevo.android.vhbuildertools.deeplink.ResultCallback

class LoadUrlLambda(
    private val repository: ProductSearchRepository,
    private val url: String,
    private val callback: ResultCallback
) {
    suspend operator fun invoke() {
        repository.fetchSearchResults(url, callback)
    }
}
