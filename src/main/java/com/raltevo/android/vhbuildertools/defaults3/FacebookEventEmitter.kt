/*
 * Maps analytics events onto Facebook app events. A product-details page view becomes a
 * viewed-content event, an add-to-bag becomes an added-to-cart event, and a purchase is logged
 * with its total and currency. Product lists are turned into JSON by the owning tracker's
 * serializeProducts. Other event types are ignored, and nothing is logged unless the shared flag
 * is set.
 */
package com.raltevo.android.vhbuildertools.defaults3

import android.os.Bundle
import androidx.core.os.bundleOf
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent.AddToBagEvent
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent.ProductDetailsPageEvent
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent.PurchaseEvent
import kotlinx.coroutines.flow.FlowCollector
import java.math.BigDecimal
import java.util.Currency

class FacebookEventEmitter(
    val tracker: FacebookAnalyticsTracker,
    val appEventsLogger: AppEventsLogger
) : FlowCollector<AnalyticsEvent> {

    override suspend fun emit(value: AnalyticsEvent) {
        // Every event is dropped while this flag reads false.
        if (com.raltevo.android.vhbuildertools.pe.q.r.get()) {
            // A ProductDetailsPageEvent counts only when its page name equals
            // PAGE_PRODUCT_DETAILS, and its quantity is fixed at 1.
            if (value is ProductDetailsPageEvent && value.pageName == PAGE_PRODUCT_DETAILS) {
                val products = tracker.serializeProducts(
                    value.productKey to 1
                )
                val params: Bundle = bundleOf(
                    AppEventsConstants.EVENT_PARAM_CONTENT_TYPE to "product",
                    AppEventsConstants.EVENT_PARAM_CONTENT to products,
                    AppEventsConstants.EVENT_PARAM_CURRENCY to "GBP"
                )
                appEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, params)
            } else if (value is AddToBagEvent) {
                // A missing quantity counts as one item.
                val products = tracker.serializeProducts(
                    value.item.id to (value.item.quantity?.toInt() ?: 1)
                )
                val params: Bundle = bundleOf(
                    AppEventsConstants.EVENT_PARAM_CONTENT_TYPE to "product",
                    AppEventsConstants.EVENT_PARAM_CONTENT to products,
                    AppEventsConstants.EVENT_PARAM_CURRENCY to "GBP"
                )
                appEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, params)
            } else if (value is PurchaseEvent) {
                val products = value.items.map {
                    it.id to (it.quantity?.toInt() ?: 1)
                }.toTypedArray()
                // A null value is logged as a zero total.
                val basketValue = BigDecimal(value.value ?: 0.0)
                // Currency.getInstance throws for codes it does not recognise.
                val currency = Currency.getInstance(value.currency)
                // The item count sums the quantities after defaulting. For example, items with
                // quantities 2 and null give fb_num_items 3.
                val params: Bundle = bundleOf(
                    EVENT_PARAM_NUM_ITEMS to products.sumOf { it.second },
                    AppEventsConstants.EVENT_PARAM_CONTENT to tracker.serializeProducts(*products)
                )
                appEventsLogger.logPurchase(basketValue, currency, params)
            }
        }
    }

    private companion object {
        const val EVENT_PARAM_NUM_ITEMS = "fb_num_items"

        const val PAGE_PRODUCT_DETAILS = "Product Details Page"
    }
}
