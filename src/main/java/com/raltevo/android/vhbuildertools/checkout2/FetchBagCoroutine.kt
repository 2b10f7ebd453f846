/*
 * Loads the cart through BagCheckoutManager with the view model's basket repository and a
 * FetchBagCallback that carries the same shouldUpdateApiResult flag. It sets isBuild and turns off
 * list updates, expandable content and grouping by brand.
 */
package com.raltevo.android.vhbuildertools.checkout2

import com.raltevo.android.vhbuildertools.cart.BagCheckoutManager

class FetchBagCoroutine(
    private val viewModel: DeliveryViewModel,
    private val shouldUpdateApiResult: Boolean
) {
    fun run() {
        BagCheckoutManager.loadCart(
            iDOrdersService = viewModel.basketRepo,
            resultCallback = FetchBagCallback(
                viewModel,
                shouldUpdateApiResult
            ),
            isBuild = true,
            shouldUpdateList = false,
            isExpandableContent = false,
            isShowGroupByBrand = false
        )
    }
}
