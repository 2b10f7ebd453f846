/*
 * Receives the outcome of a product query and hands it back to CmsContentRepository. On success,
 * the product list and the queried ids are stored on the repository, then merged into the CMS
 * content for the BeInspired callback. On failure, the products state receives an error result
 * instead.
 */
package com.raltevo.android.vhbuildertools.appconfig

import com.raltevo.android.vhbuildertools.deeplink.ProductItemMapper
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.model3.ProductDetailsList
import com.raltevo.android.vhbuildertools.state.LoadResult

class ProductQueryCallback(
    private val repository: CmsContentRepository,
    private val productIds: List<String>,
    private val request: ProductItemMapper,
    private val callback: ContentDataModel.BeInspired
) : ResultCallback {
    override fun onSuccess(result: Any?) {
        // The result must be a ProductDetailsList; a null or any other type throws here.
        val response = result as ProductDetailsList
        repository.productsResult = response
        repository.cachedItems = productIds
        repository.mergeProductsIntoCms(response, productIds, request, callback)
    }

    override fun onError(errorCode: Int, message: String) {
        // The given errorCode and message are not passed on; a fixed message with null data and 0
        // is posted instead.
        repository.productsState.postValue(LoadResult(null, "Querying products failed", 0))
    }
}
