/*
 * Loads products page by page and shows them in the bag footer's carousel. Each successful page is
 * added to a list shared by the whole chain. While pages remain, a fresh callback for the next
 * page index goes to the fragment's bag cache, so each page is requested only after the one before
 * succeeds. When paging ends, the collected products become carousel tiles, or the error layout is
 * shown if too few arrived, and any failed page also shows the error layout.
 */
package com.raltevo.android.vhbuildertools.bag

import com.raltevo.android.vhbuildertools.apierror.ProductRequester
import com.raltevo.android.vhbuildertools.wishlist.WishListManager
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.model3.ProductDetailsObject
import com.raltevo.android.vhbuildertools.model3.ProductDetailsList
import uk.co.ralvavio.nbrownapp.utils.Sku5

class ProductLoadCallback(
    private val items: MutableList<ProductDetailsObject>,
    private val pageIndex: Int,
    private val pageCount: Int,
    private val fragment: BagFragment,
    private val productCodes: List<String>,
    private val categoryId: String
) : ResultCallback {
    override fun onError(code: Int, message: String) {
        fragment.viewModel.showErrorLayout.postValue(true)
    }

    override fun onSuccess(result: Any) {
        items.addAll((result as ProductDetailsList).products)
        when {
            // This is checked after the page is added, so the last page's items are kept. With
            // pageCount 3, index 1 and 2 request the next page and index 3 falls through, and a
            // pageCount of 0 never requests more.
            pageIndex != pageCount && pageCount != 0 -> {
                fragment.bagCache.fetchProducts(
                    productCodes = productCodes,
                    callback = ProductLoadCallback(
                        items = items,
                        pageIndex = pageIndex + 1,
                        pageCount = pageCount,
                        fragment = fragment,
                        productCodes = productCodes,
                        categoryId = categoryId
                    ),
                    type = ProductRequester.CallType.BAG,
                    page = pageIndex + 1
                )
            }
            // The threshold counts raw products before mapNotNull, so fewer than three tiles can
            // still be bound if some fail to map.
            items.count() >= 3 -> {
                // The items are sorted by a comparator built from productCodes and reversed after
                // mapping, so the carousel shows them in the opposite of that order.
                val productItems = items.sortedWith(ListOrderComparator(productCodes))
                    .mapNotNull {
                        fragment.productTileModelMapper.buildProductItem(it, null)
                    }.reversed()

                with(fragment.binding.footerBinding.carouselView) {
                    // A tapped product opens its product page (as BagFragment.openProductDetails does).
                    onProductClicked = { product, _ -> fragment.getMainActivity()?.navigateToSku(Sku5(product.sku.take(5))) }
                    // The heart toggles the product in the wishlist, under this carousel's category;
                    // the result goes to the main screen's wishlist status (BagEventHandler kind 18).
                    onWishlistClicked = { product, _, _ ->
                        WishListManager.toggleProduct(WishListManager.getInstance(), product.sku, categoryId, BagEventHandler(fragment, 18))
                    }
                    bindProducts(productItems, null, null, null)
                }
                // postValue hands the change to the main thread, so this works from whatever
                // thread the callback runs on.
                fragment.viewModel.showProductsLayout.postValue(true)
            }
            else -> fragment.viewModel.showErrorLayout.postValue(true)
        }
    }
}
