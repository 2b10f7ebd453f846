/*
 * Runs the same page-by-page product fetch as PagedLoadCallback, but finishes by loading bag
 * objects into a screen state instead of reporting to a result callback. Every page's callback
 * shares one items list, so products accumulate across requests. The checkout cart, the refresh
 * flag and the state are passed unchanged to each page.
 */
package com.raltevo.android.vhbuildertools.cart

import com.raltevo.android.vhbuildertools.apierror.ProductRequester.CallType
import com.raltevo.android.vhbuildertools.basket.CheckoutCart
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.model3.ProductDetailsList
import com.raltevo.android.vhbuildertools.model3.ProductDetailsObject
import com.raltevo.android.vhbuildertools.screencontract.ScreenContract

class StatefulPagedCallback(
    private val items: MutableList<ProductDetailsObject>,
    private val currentPage: Int,
    private val totalPages: Int,
    private val loader: BagLoader,
    private val response: CheckoutCart,
    private val extraItems: ArrayList<ProductDetailsObject>,
    private val forceRefresh: Boolean,
    private val state: ScreenContract,
    private val productIds: List<String>,
) : ResultCallback {

    override fun onSuccess(result: Any?) {
        val productDetailsList = result as ProductDetailsList
        items.addAll(productDetailsList.products)

        // Stops when the page just handled is the last one or when totalPages is 0; for example,
        // with totalPages 2, page 1 fetches page 2 and then page 2 loads.
        if (currentPage == totalPages || totalPages == 0) {
            loader.loadBagObjects(response, items + extraItems, forceRefresh, state)
        } else {
            loader.productRepository.fetchProducts(
                productIds,
                StatefulPagedCallback(
                    items,
                    currentPage + 1,
                    totalPages,
                    loader,
                    response,
                    extraItems,
                    forceRefresh,
                    state,
                    productIds,
                ),
                CallType.BAG,
                currentPage + 1
            )
        }
    }

    override fun onError(errorCode: Int, message: String) {
        if (errorCode == ErrorCode.NO_PRODUCT_INFORMATION_FOUND.code) {
            loader.loadBagObjects(response, items + extraItems, forceRefresh, state)
        } else {
            // Other errors require the state to be a CartScreenContract, and the cast throws
            // otherwise. Its manager dispatches the error using the holder's own callback and
            // refresh flag, not this object's forceRefresh.
            val holder = state as CartScreenContract
            holder.bagCheckoutManager.dispatchCallback(
                holder.resultCallback,
                message,
                errorCode,
                holder.forceRefresh
            )
        }
    }
}
