package com.raltevo.android.vhbuildertools.init

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import kotlinx.coroutines.flow.FlowCollector
import com.raltevo.android.vhbuildertools.analytics7.e
import com.raltevo.android.vhbuildertools.analytics7.f
import com.raltevo.android.vhbuildertools.analytics7.g
import com.raltevo.android.vhbuildertools.analytics7.h
import com.raltevo.android.vhbuildertools.rules.d

class AnalyticsEventSink(val manager: VisitorFlagsManager) : FlowCollector<AnalyticsEvent> {
    override suspend fun emit(value: AnalyticsEvent) {
        // Forward screen views, plus one combined with the previous entry when present
        if (value is AnalyticsEvent.ScreenView) {
            manager.visitor.d(g(value.screenName))
            value.previousEntry?.let {
                manager.visitor.d(g("$it - ${value.screenName}"))
            }
        }

        if (value is AnalyticsEvent.AnalyticsTransaction) {
            val transactionName = value.category
            // The transaction is named after the event's category, with an empty second argument.
            val transaction: e = h(transactionName, "")
            transaction.b_5.put(d.s, value.revenue)
            transaction.b_5.put(d.p, value.tax)
            transaction.b_5.put(d.q, value.shipping)
            // Missing coupon or affiliation is stored as 0.0, so these keys are always present.
            transaction.b_5.put(d.o, (value.coupon?.toFloat() ?: 0.0F).toDouble())
            transaction.b_5.put(d.n, (value.affiliation?.toFloat() ?: 0.0F).toDouble())
            transaction.b_5.put(d.r, value.products.size)

            manager.visitor.d(transaction)

            // send separate item events based on products and transaction ID
            value.products.forEach { product ->
                val itemName = product.name
                val itemCategory = product.category
                val item: e = f(transactionName, itemName, itemCategory)
                // A missing price becomes 0.0 and a missing quantity becomes 1.
                item.b_5.put(d.u, (product.price ?: 0.0F).toDouble())
                item.b_5.put(d.v, product.quantity?.toInt() ?: 1)
                manager.visitor.d(item)
            }
        }
    }
}
