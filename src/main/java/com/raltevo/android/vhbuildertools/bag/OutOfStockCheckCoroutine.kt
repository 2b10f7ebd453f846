/*
 * Scans the loaded cart's entries to decide which products must be removed, then either starts a
 * sequential removal through fetchItemsInOrder or finishes the check on the IO dispatcher. An
 * entry is marked for removal when it is out of stock, has a zero price without being a free gift,
 * or has no bag object with the same SKU. Zero-priced entries are also collected apart. Paths that
 * start no removal clear isFetching and processingState before handing off to
 * handleNoItemsToRemove or handleStockCheckFailure.
 */
package com.raltevo.android.vhbuildertools.bag

import androidx.lifecycle.viewModelScope
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.bagstatus.StockStatus
import com.raltevo.android.vhbuildertools.basket.BagProductRemoveObject
import com.raltevo.android.vhbuildertools.basket.ApiCartEntry
import com.raltevo.android.vhbuildertools.payment.PaymentHelpers
import kotlinx.coroutines.launch

suspend fun BagViewModel.checkOutOfStock(
    onResponse: (ArrayList<ApiCartEntry>) -> Unit
) {
    val cartRepository = cartRepository
    val cartQuoteResponse = cartRepository.cartLiveData.value
    val itemsInBag = cartQuoteResponse?.cartEntries

    if (cartQuoteResponse != null && itemsInBag != null) {
        val currentBagItems = cartRepository.bagObjectsLiveData.value ?: emptyList()
        val outOfStockProducts = ArrayList<BagProductRemoveObject>()
        val productsWithNoPrice = ArrayList<ApiCartEntry>()

        itemsInBag.forEach { cartEntry ->
            val sku = PaymentHelpers.cartEntryKey(cartEntry)

            val inStock = cartEntry.stockStatus != StockStatus.OUT_OF_STOCK.value
            // A null unitPrice gives a null signum, which is not 0, so the entry counts as priced;
            // a free gift at price 0 also passes.
            val hasValidPrice = cartEntry.unitPrice?.signum() != 0 || cartEntry.isFreeGift
            val existsInBag = currentBagItems.any { it.productSku == sku }

            // Failing any one of the three tests marks the entry for removal.
            val isOutOfStock = !(inStock && hasValidPrice && existsInBag)

            // Zero-priced entries are listed whatever the free-gift flag, so a free gift can land
            // here without being removed.
            if (cartEntry.unitPrice?.signum() == 0) {
                productsWithNoPrice.add(cartEntry)
            }
            if (isOutOfStock) {
                outOfStockProducts.add(
                    BagProductRemoveObject(sku, cartEntry.bosOfferIntegerValue)
                )
            }

        }
        if (outOfStockProducts.isNotEmpty()) {
            // Starts at index 0 and hands onResponse along the sequence.
            fetchItemsInOrder(
                outOfStockProducts, productsWithNoPrice, 0, onResponse
            )
        } else {
            isFetching = false
            processingState.postValue(Event(false))
            viewModelScope.launch(dispatchers.io) {
                handleNoItemsToRemove(onResponse)
            }
        }
    } else {
        // Reached when no cart or no entry list is loaded.
        isFetching = false
        processingState.postValue(Event(false))
        viewModelScope.launch(dispatchers.io) {
            handleStockCheckFailure(onResponse)
        }
    }
}
