/*
 * Reports a search that found nothing by giving the callback a success response that has an empty
 * product tile list and zero total results.
 */
package com.raltevo.android.vhbuildertools.search4

import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.model3.CatalogueSearchResponseObject

internal class EmptySearchResultLambda(
    private val callback: ResultCallback
) {
    suspend operator fun invoke() {
        callback.onSuccess(
            CatalogueSearchResponseObject(
                productTileModels = listOf(),
                totalResults = 0
            )
        )
    }
}
