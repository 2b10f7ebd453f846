package com.raltevo.android.vhbuildertools.ordersummary

/**
 * Actions of the order summary rows (bag and checkout): open a product, continue shopping, go on
 * from the basket, dismiss.
 */
interface OrderSummaryCallback {
    fun onSkuClick(sku: String)

    fun onContinueShopping()

    fun onViewBasket()

    fun onDismiss()
}
