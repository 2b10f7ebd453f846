package com.raltevo.android.vhbuildertools.wishlist3

import kotlinx.coroutines.CoroutineScope
import uk.co.ralvavio.nbrownapp.bag.data.AddToBagException
import uk.co.ralvavio.nbrownapp.pdp.data.product.ProductDetails
import uk.co.ralvavio.nbrownapp.utils.Sku7

// Adds a product variant to the bag, reports it, updates the item and emits
// MovedToBag. On AddToBagException it emits either a ProductNameState (bag limit) or an
// ErrorMessageState, then removes the item's SKU from the pending list.

class AddToBagAction(
    private val addToBag: suspend (Sku7, String, Float, String) -> Unit,
    private val variant: ProductDetails.Variant,
    private val productDetails: ProductDetails,
    private val viewModel: WishlistViewModel,
    private val item: PreviewProduct
) : suspend (CoroutineScope) -> Unit {

    /**
     * A failure in any step aborts the steps after it. Only AddToBagException is caught, and any
     * other exception propagates without clearing the pending SKU.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Step 1: add the variant to the bag
            addToBag(
                variant.sku7,
                productDetails.name,
                variant.price.toFloat(),
                productDetails.brands.firstOrNull().orEmpty()
            )

            // Step 2: send analytics event about adding to bag
            viewModel.sendAnalyticsEvent(
                productDetails,
                variant
            )

            // Step 3: pass the item's SKU on to the view model
            viewModel.addSku(
                item.sku,
                false,
                true
            )

            // Step 4: emit success state
            viewModel.events.emit(MovedToBag)
        } catch (e: AddToBagException) {
            // Error code -22 routes the user to the product by id instead of showing a message.
            if (e.isErrorCodeMinus22()) {
                viewModel.events.emit(ProductNameState(productDetails.name))
            } else {
                // Other error — emit error with exception text
                viewModel.events.emit(ErrorMessageState(e.getText()))
            }

            // Remove the item's SKU from the pending list
            while (true) {
                // This is a compare-and-set retry loop. It rereads the value and retries until no
                // concurrent update intervenes, so a removal by another coroutine is never lost.
                val interceptorCount = viewModel._sku5List.value
                if (viewModel._sku5List.compareAndSet(interceptorCount, interceptorCount - item.sku)) break
            }
        }
    }}
