/*
 * Adds the bag item at index back to the cart. It shows loading first and chains an
 * ItemIndexCallback that carries the same list and index; index must be a valid position in items.
 */
package com.raltevo.android.vhbuildertools.checkout2

import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.model3.BagObject

class ItemFetchLambda(
    private val items: List<BagObject>,
    private val index: Int,
    private val viewModel: PaymentViewModel2
) {
    fun invoke() {
        items[index].let { item ->
            viewModel.loadingLive.value = Event(true)
            viewModel.checkoutState.addSkuToBag(item.productSku, item.apiCartObj?.getBosOfferIntegerValue(), ItemIndexCallback(viewModel, items, index), true, true)
        }
    }
}
