/*
 * Action that adds the product to the wishlist through the fragment's helper. It passes the SKU's
 * first five characters along with the full SKU, the name and the offer number.
 */
package com.raltevo.android.vhbuildertools.productdetail

import com.raltevo.android.vhbuildertools.model3.ProductDetailsObject

class ProductLoadAction(
    val fragment: ProductDetailsFragment,
    val sku: String,
    val productName: String,
    val product: ProductDetailsObject,
    val mode: Int
) : Function0<Unit> {
        override fun invoke() {
            // Mode 0 also notifies the view model after adding the item
            when (mode) {
                0 -> {
                    // substring(0, 5) throws if the SKU has fewer than five characters.
                    fragment.wishListItemHelper.addToWishList(
                        sku.substring(0, 5),
                        sku, productName, product.offerNumber, false,
                        ProductDetailLambda(fragment, 9)
                    )
                    fragment.viewModel.onWishListItemAdded()
                }
                else -> {
                    // Differs from mode 0 only in passing 10 instead of 9 to ProductDetailLambda.
                    fragment.wishListItemHelper.addToWishList(sku.substring(0, 5),
                        sku, productName, product.offerNumber, false,
                        ProductDetailLambda(fragment, 10))
                }
            }
        }
    }
