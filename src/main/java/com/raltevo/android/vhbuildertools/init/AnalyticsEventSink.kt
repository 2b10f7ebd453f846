/*
 * Forwards tracked analytics events as hits to the visitor held by a VisitorFlagsManager. A screen
 * view becomes a Screen hit. A purchase becomes one Transaction hit, followed by one Item hit per
 * purchased product, all keyed by the transaction ID. Other event types send nothing.
 */
package com.raltevo.android.vhbuildertools.init

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.abtasty.flagship.hits.Item
import com.abtasty.flagship.hits.Screen
import com.abtasty.flagship.hits.Transaction
import kotlinx.coroutines.flow.FlowCollector

class AnalyticsEventSink(val manager: VisitorFlagsManager) : FlowCollector<AnalyticsEvent> {
    override suspend fun emit(value: AnalyticsEvent) {
        // Forward screen views
        if (value is AnalyticsEvent.ScreenViewEvent) {
            manager.visitor.sendHit(Screen(value.screenName))
        }

        if (value is AnalyticsEvent.PurchaseEvent) {
            // Missing revenue or shipping is sent as 0. The item count is the number of purchase
            // lines, not the sum of their quantities.
            val transactionName = value.transactionId
            // The transaction is named after the order, with an empty affiliation.
            val transaction = Transaction(transactionName, "")
                .withTotalRevenue((value.value ?: 0.0).toFloat())
                .withShippingCosts((value.shipping ?: 0.0).toFloat())
                .withCouponCode(value.coupon)
                .withItemCount(value.purchaseItems.size)

            manager.visitor.sendHit(transaction)

            // send separate item events based on products and transaction ID
            value.purchaseItems.forEach { product ->
                val itemName = product.name
                val itemCategory = product.category ?: ""
                // Items reuse the transaction name so they attach to the transaction sent just
                // above. A missing category is sent as empty, a missing price as 0 and a missing
                // quantity as 1.
                val item = Item(transactionName, itemName, itemCategory)
                    .withItemPrice(product.price ?: 0.0F)
                    .withItemQuantity(product.quantity?.toInt() ?: 1)
                manager.visitor.sendHit(item)
            }
        }
    }
}
