/*
 * On success, this caches the fetched product list and the home ids in the view model, then passes
 * the item ids, products, mapper, result handler and fallback ids to attachProductDetails. On
 * error, it logs and passes the fallback items, run through withoutCarousels, straight to
 * onResult.
 */
package com.raltevo.android.vhbuildertools.carousel

import com.raltevo.android.vhbuildertools.appconfig.HomeScreenItem
import com.raltevo.android.vhbuildertools.deeplink.ProductItemMapper
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.logging.AppLogger
import com.raltevo.android.vhbuildertools.model3.ProductDetailsList

/** Receives the products fetched for the home screen items. */
class ProductsCallback(
    private val viewModel: HomeFeedViewModel,
    private val homeIds: List<String>,
    private val itemIds: List<String>,
    private val source: ProductItemMapper,
    private val onResult: (List<HomeScreenItem>) -> Unit,
    private val fallbackIds: List<String>,
    private val fallbackItems: List<HomeScreenItem>
) : ResultCallback {
    override fun onSuccess(result: Any?) {
        // The result must be a ProductDetailsList. Otherwise the cast throws before anything is
        // cached.
        val productList = result as ProductDetailsList

        // The cache is written before attaching, so the view model keeps the list together with
        // the ids it was fetched for.
        viewModel.cachedProductDetails = productList
        viewModel.cachedTabCodes = homeIds

        viewModel.attachProductDetails(
            itemIds, productList, source, onResult, fallbackIds
        )
    }

    override fun onError(code: Int, message: String) {
        AppLogger.d("Product service error when fetching products for home screen items")
        onResult.invoke(viewModel.withoutCarousels(fallbackItems))
    }
}
