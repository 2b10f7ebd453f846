package com.raltevo.android.vhbuildertools.appconfig

import com.raltevo.android.vhbuildertools.deeplink.ProductItemRequest
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.model3.ProductDetailsList
import com.raltevo.android.vhbuildertools.state.FetchingState

class ProductQueryCallback(
    private val repository: CmsContentRepository,
    private val productIds: List<String>,
    private val request: ProductItemRequest,
    private val callback: ContentDataModel.BeInspired
) : ResultCallback<ProductDetailsList> {
    override fun onSuccess(response: ProductDetailsList) {
        repository.productsResult = response
        repository.cachedItems = productIds
        // Stores the response and the ids it was queried for before merging, so the repository
        // holds both when the merge runs.
        repository.mergeProductsIntoCms(response, productIds, request, callback)
    }

    override fun onError(errorCode: Int, message: String) {
        // Sends a state with no data instead of passing on errorCode or message.
        repository.productsState.send(FetchingState(null, "Querying products failed", 0))
    }
}
