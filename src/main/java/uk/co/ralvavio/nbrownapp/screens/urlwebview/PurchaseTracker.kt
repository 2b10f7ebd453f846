/*
 * Reads the checkout page's data layer and, when it holds order confirmation details and an order
 * id, reports the purchase to AppsFlyer (behind a feature flag), Firebase Analytics and mPulse.
 * trackPurchase suspends until DataLayerInjectionCoroutine resumes the continuation it is given,
 * then branches on the object it gets back. All state lives on UrlWebViewActivity. isPrinting is
 * set by earlier calls that found no order and picks the AppsFlyer event name. The shared lastUrl
 * holds the last order id, so Firebase and mPulse skip the same id seen twice in a row.
 */
package uk.co.ralvavio.nbrownapp.screens.urlwebview

import android.content.Context
import android.os.Bundle
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import com.raltevo.android.vhbuildertools.analytics.FeatureFlags
import com.raltevo.android.vhbuildertools.datalayer.DataLayerInjectionCoroutine
import com.raltevo.android.vhbuildertools.datalayer.DataLayerInjector
import com.raltevo.android.vhbuildertools.logging.AppLogger
import com.raltevo.android.vhbuildertools.tracking.ProductListFormatter
import com.google.firebase.analytics.FirebaseAnalytics.Event
import com.google.firebase.analytics.FirebaseAnalytics.Param
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.helpers.analytics.MPulseAnalyticsHelper

/**
 * Keeps no state of its own; every flag it reads or writes belongs to the activity or to
 * UrlWebViewActivity's static-style lastUrl.
 */
class PurchaseTracker(
        private val extractor: DataLayerInjector,
        private val activity: UrlWebViewActivity,
    ){
        suspend fun trackPurchase() {
            val webView = activity.binding.webView
            // suspendCoroutine returns whatever value cont is resumed with, possibly null, and the
            // caller stays suspended until that happens. The launch runs in
            // extractor.dataLayerState, not in the caller's context.
            val dataLayerObject = suspendCoroutine { cont ->
                GlobalScope.launch(extractor.dataLayerState) {
                    DataLayerInjectionCoroutine(webView, extractor, cont).invoke(this)
                }
            }

            AppLogger.logger.log("TEST LOG CHECKOUT DataLayer: $dataLayerObject")

            // Only log when the order confirmation details and the order id are available
            val orderConfirmationDetails = dataLayerObject?.orderConfirmationDetails
            // When the object exists but lacks details or an order id, as on a checkout step
            // before confirmation, the else branch only records previousOrderPlaced into
            // isPrinting (null becomes true) for a later call.
            if (dataLayerObject != null &&
                orderConfirmationDetails != null &&
                dataLayerObject.orderId != null
            ) {
                AppLogger.logger.log("Logging order confirmation")

                val sharedPreferences =
                    activity.getSharedPreferences("uk.co.ralvavio.nbrownapp.views.review_prompt.PREFS_KEY", Context.MODE_PRIVATE)

                // commit() writes synchronously, so the queue flag is stored before any analytics
                // call runs.
                sharedPreferences
                    .edit()
                    .putBoolean("uk.co.ralvavio.nbrownapp.views.review_prompt.PREFS_QUEUE", true)
                    .commit()

                // A prior call that saw previousOrderPlaced false leaves isPrinting false, which
                // makes this purchase count as the first; without such a call the value is
                // whatever the activity holds.
                val isUsersFirstPurchase = !activity.isPrinting
                // Ensures the formatter instance is created
                ProductListFormatter.getInstance()
                if (FeatureFlags.isAppsFlyerEnabled()) {
                    val eventValue = HashMap<String, Any>()

                    // Purchased products
                    val productIds = mutableListOf<String>()
                    val productNames = mutableListOf<String>()
                    val quantities = mutableListOf<Int>()
                    // Each product, even a null entry, adds one element to all three lists, so
                    // they stay aligned; for example [{sku7 "A1", quantity null}, null] gives ids
                    // ["A1", "NO_SKU"] and quantities [1, 1].
                    orderConfirmationDetails.purchasedProducts?.forEach { item ->
                        productIds.add(item?.sku7 ?: "NO_SKU")
                        productNames.add(item?.name ?: "NO_NAME")
                        quantities.add(item?.quantity ?: 1)
                    }

                    val customerId =
                        dataLayerObject.accountDetails?.accountRef ?: "NO_USER_ID"
                    eventValue[AFInAppEventParameterName.CUSTOMER_USER_ID] =
                        customerId
                    eventValue[AFInAppEventParameterName.CONTENT_ID] = ProductListFormatter.join(productIds)
                    eventValue[AFInAppEventParameterName.CONTENT_TYPE] = ProductListFormatter.join(productNames)
                    eventValue[AFInAppEventParameterName.QUANTITY] = quantities.toIntArray()
                    eventValue[AFInAppEventParameterName.CURRENCY] = "GBP"
                    // AppsFlyer gets the revenue as the raw string, while the Firebase event below
                    // parses it to a number.
                    eventValue[AFInAppEventParameterName.REVENUE] =
                        orderConfirmationDetails.orderRevenue ?: "0.00"
                    eventValue[AFInAppEventParameterName.RECEIPT_ID] = dataLayerObject.orderId ?: "NO_ORDER_ID"
                    eventValue["credit_customer"] =
                        dataLayerObject.accountDetails?.creditAccount ?: "unknown"
                    eventValue[AFInAppEventParameterName.ORDER_ID] = dataLayerObject.orderId ?: "NO_ORDER_ID"

                    // Only the event name differs; both branches send the same eventValue map.
                    if (isUsersFirstPurchase) {
                        AppsFlyerLib.getInstance().logEvent(activity, "first_purchase", eventValue)
                    } else {
                        AppsFlyerLib.getInstance().logEvent(
                            activity,
                            AFInAppEventType.PURCHASE,
                            eventValue,
                        )
                    }
                }

                // Only this Firebase and mPulse block depends on lastUrl; the AppsFlyer event
                // above is sent on every qualifying call.
                if (UrlWebViewActivity.lastUrl != orderConfirmationDetails.id) {
                    val analytics = activity.presenter.nbFirebaseAnalytics

                    // A null purchasedProducts makes orderItems null and skips Firebase and mPulse
                    // entirely, while an empty list still logs a purchase with an empty items
                    // array.
                    val orderItems = orderConfirmationDetails.purchasedProducts?.map { product ->
                        Bundle().apply {
                            putString(Param.ITEM_ID, product?.sku7)
                            putString(Param.ITEM_NAME, product?.name)
                            putString("item_variant", product?.size ?: "onesize")
                            putString(Param.ITEM_BRAND, product?.brand)
                            // A missing or non-numeric price is sent as 0, like shipping and
                            // revenue below.
                            putFloat("price", product?.price?.toFloatOrNull() ?: 0f)
                            product?.quantity?.let { putLong(Param.QUANTITY, it.toLong()) }
                        }
                    }

                    if (orderItems != null) {
                        // Build the purchase event parameters
                        val eventBuilder = Bundle().apply {
                            orderConfirmationDetails.currency?.let { putString(Param.CURRENCY, it) }
                            // "49.99" is sent as 49.99, "abc" as 0.0, and a null revenue leaves
                            // VALUE out.
                            orderConfirmationDetails.orderRevenue?.let {
                                putDouble(
                                    Param.VALUE,
                                    it.toDoubleOrNull() ?: 0.0,
                                )
                            }
                            orderConfirmationDetails.id?.let { putString(Param.TRANSACTION_ID, it) }
                            orderConfirmationDetails.shipping?.let {
                                putDouble(
                                    Param.SHIPPING,
                                    try {
                                        it.toDouble()
                                    } catch (e: Exception) {
                                        0.0
                                    },
                                )
                            }
                            orderConfirmationDetails.affiliation?.let {
                                putString(
                                    Param.AFFILIATION,
                                    it,
                                )
                            }
                            putParcelableArray(Param.ITEMS, orderItems.toTypedArray())
                        }

                        // Log the purchase event
                        analytics.defaultAnalytics.logEvent(Event.PURCHASE, eventBuilder)

                        // Set mPulse vars
                        orderConfirmationDetails.orderRevenue?.toFloatOrNull()?.let {
                            MPulseAnalyticsHelper.trackOrderValue(
                                it,
                                false,
                            )
                        }

                        // Checkout complete is reported even when the revenue is missing or
                        // unparsable and trackOrderValue was skipped.
                        MPulseAnalyticsHelper.trackCheckoutComplete(false)
                    }
                }

                // Updated even when the Firebase block was skipped, and set to null when the
                // confirmation has no id.
                UrlWebViewActivity.lastUrl = orderConfirmationDetails.id
                AppLogger.logger.log(
                    "TEST LOG PURCHASE: ${orderConfirmationDetails.id ?: ""}, ${dataLayerObject.accountDetails?.accountRef ?: ""}"
                )
            } else if (dataLayerObject != null) {
                // Remember whether the account has placed an order before
                activity.isPrinting =
                    dataLayerObject.accountDetails?.previousOrderPlaced ?: true
            }
        }
    }
