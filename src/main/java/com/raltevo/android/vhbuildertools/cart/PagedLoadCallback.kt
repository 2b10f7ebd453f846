/*
 * Fetches product details for a bag page by page, with one callback object per page. Each success
 * appends that page's products to a list shared by all pages. It then either requests the next
 * page with a fresh callback or, after the last page, builds bag objects from the gathered
 * products plus the extra items. A missing-product error ends paging with whatever was gathered,
 * and other errors go to the outer callback.
 */
package com.raltevo.android.vhbuildertools.cart

import com.raltevo.android.vhbuildertools.apierror.ProductRequester.CallType
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.model3.ProductDetailsList
import com.raltevo.android.vhbuildertools.model3.ProductDetailsObject
import uk.co.ralvavio.nbrownapp.database.BagItem

class PagedLoadCallback(
    private val items: MutableList<ProductDetailsObject>,
    private val currentPage: Int,
    private val totalPages: Int,
    private val loader: BagLoader,
    private val bagItems: List<BagItem>,
    private val extraItems: List<ProductDetailsObject>,
    private val callback: ResultCallback,
    private val productIds: List<String>,
) : ResultCallback {
    override fun onSuccess(result: Any?) {
        val productDetailsList = result as ProductDetailsList
        items.addAll(productDetailsList.products)

        // A totalPages of 0 also finishes after the first response; with 3 pages, page 3 triggers
        // the build.
        if (currentPage == totalPages || totalPages == 0) {
            loader.buildBagObjects(bagItems, items + extraItems, callback)
        } else {
            loader.productRepository.fetchProducts(productIds, PagedLoadCallback(items, currentPage + 1, totalPages, loader, bagItems, extraItems, callback, productIds), CallType.BAG, currentPage + 1)
        }
    }

    override fun onError(errorCode: Int, message: String) {
        if (errorCode == ErrorCode.NO_PRODUCT_INFORMATION_FOUND.code) {
            loader.buildBagObjects(bagItems, items + extraItems, callback)
        } else {
            callback.onError(errorCode, message)
        }
    }
}
