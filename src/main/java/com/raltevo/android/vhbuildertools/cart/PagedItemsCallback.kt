/*
 * Fetches bag product details one page at a time, chaining a fresh callback per page that shares a
 * single accumulator list. After the last page, the first bag item goes to
 * CartManager.readdBagItem together with every collected product. With no bag items, the bag sync
 * is finished directly instead.
 */
package com.raltevo.android.vhbuildertools.cart

import com.raltevo.android.vhbuildertools.apierror.ProductRequester
import com.raltevo.android.vhbuildertools.basket.CheckoutCart
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.model3.ProductDetailsObject
import com.raltevo.android.vhbuildertools.model3.ProductDetailsList
import uk.co.ralvavio.nbrownapp.database.BagItem

/**
 * Callback for paged product fetch for cart bag items. Accumulates all pages, then starts
 * processing the bag items. On error the bag items are removed and the cart is applied.
 */
internal class PagedItemsCallback(
    private val items: MutableList<ProductDetailsObject>,
    private val currentPage: Int,
    private val totalPages: Int,
    private val bagItems: ArrayList<BagItem>,
    private val manager: CartManager,
    private val callback: ResultCallback?,
    private val itemIds: List<String>,
    private val cart: CheckoutCart?
) : ResultCallback {
    override fun onSuccess(response: Any?) {
        // Every chained callback holds the same list instance, so each page appends to one
        // accumulator.
        items.addAll((response as ProductDetailsList).products)
        // A totalPages of 0 counts as one page. For example, page 2 of 3 fetches page 3, and page
        // 3 of 3 finishes.
        if (currentPage == totalPages || totalPages == 0) {
            if (bagItems.isNotEmpty()) {
                val firstBagItem = bagItems[0]
                val productsList = ProductDetailsList(items)
                // Processing starts at index 0 with the first item, and the whole bag list and
                // merged product list are passed alongside.
                manager.readdBagItem(0, firstBagItem, bagItems, productsList, callback)
            } else {
                // This uses the manager's current cart and moved-to-wishlist flag, not the cart
                // captured in this callback.
                manager.finishBagSync(manager.checkoutCart, callback, manager.itemsMovedToWishlist)
            }
        } else {
            val nextPage = currentPage + 1
            val nextCallback = PagedItemsCallback(items, nextPage, totalPages, bagItems, manager, callback, itemIds, cart)
            manager.productRepository.fetchProducts(
                itemIds,
                nextCallback,
                ProductRequester.CallType.BAG,
                nextPage
            )
        }
    }

    override fun onError(code: Int, message: String) {
        bagItems.forEach { manager.removeBagItem(it) }
        // Here the captured cart is used with true, where success passes
        // manager.itemsMovedToWishlist.
        manager.finishBagSync(cart, callback, true)
    }
}
