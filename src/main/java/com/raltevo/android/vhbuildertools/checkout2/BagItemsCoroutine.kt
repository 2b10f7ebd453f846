/*
 * Checks the cart against the cached bag objects and collects every cart entry that is out of
 * stock or has no bag object with a matching SKU. If any entries are collected, they go to the
 * view model to be re-added, starting at the first one. If none are, it either reports the
 * bag-fetch init step as a success or just clears the loading flag.
 */
package com.raltevo.android.vhbuildertools.checkout2

import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.basket.BagProductRemoveObject
import com.raltevo.android.vhbuildertools.feedback.FeedbackResult
import com.raltevo.android.vhbuildertools.feedback.FeedbackStatus
import com.raltevo.android.vhbuildertools.payment.PaymentHelpers
import com.raltevo.android.vhbuildertools.stock.StockStatus

class BagItemsCoroutine(
    private val viewModel: DeliveryViewModel,
    private val shouldUpdateApiResult: Boolean
) {

    operator fun invoke() {
        // When the cart or its entries are null, nothing runs at all, so no feedback is posted and
        // the loading flag is left as it is.
        viewModel.basketRepo.cartLiveData.value?.entries?.let { cartEntries ->
            val cachedBagObjects = viewModel.basketRepo.bagObjectsLiveData.value.orEmpty()

            // Example: entry A is in stock and cached, and entry B is out of stock and cached;
            // only B yields a remove object, because an out-of-stock entry is listed even when a
            // matching bag object exists.
            val missingProducts = cartEntries.mapNotNull { entry ->
                val productId = PaymentHelpers.productIdFor(entry)
                val isOutOfStock = entry.stockStatus == StockStatus.OUT_OF_STOCK.label
                if (!isOutOfStock && cachedBagObjects.any { bagObject -> bagObject.productSku == productId }) {
                    null
                } else {
                    BagProductRemoveObject(productId, entry.bosOfferId)
                }
            }

            when {
                // Missing items take priority over the success feedback, and retryAddItem starts
                // from index 0 of the list.
                missingProducts.isNotEmpty() ->
                    viewModel.retryAddItem(missingProducts, index = 0)
                shouldUpdateApiResult ->
                    viewModel.postFeedback(
                        DeliveryViewModel.CheckoutInitStep.INIT_FETCH_BAG.ordinal,
                        FeedbackResult(FeedbackStatus.SUCCESS)
                    )
                else ->
                    viewModel.isLoading.postValue(Event(false))
            }
        }
    }
}
