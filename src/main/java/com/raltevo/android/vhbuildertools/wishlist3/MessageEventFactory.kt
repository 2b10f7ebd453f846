/*
 * Turns a message, its type, a SKU and an index into an analytics event and passes it to
 * eventSink. Because eventKind is fixed at construction, every call takes the same branch, so
 * callers must pass a sku argument whose runtime type matches that kind.
 */
package com.raltevo.android.vhbuildertools.wishlist3

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.messageevents.MessageEvent
import com.raltevo.android.vhbuildertools.skuevents.SkuMessageEvent
import uk.co.ralvavio.nbrownapp.utils.Sku
import uk.co.ralvavio.nbrownapp.utils.Sku5

// Lambda: (message, messageType, sku, Int) -> Unit
// Kind 0 takes a Sku5 and sends a MessageEvent; any other kind takes a
// sku7 string and sends a SkuMessageEvent.

class MessageEventFactory(
    val eventSink: AnalyticsService,
    val eventKind: Int
) : Function4<String, String, Any, Int, Unit> {

    override operator fun invoke(message: String, messageType: String, sku: Any, index: Int) {
        when (eventKind) {
            0 -> {
                // Any other sku type throws ClassCastException here, before anything is tracked.
                val claim = sku as Sku5
                val seatIndex = index
                val event = MessageEvent(
                    message,
                    messageType,
                    claim,
                    seatIndex
                )
                eventSink.track(event)
            }
            else -> {
                val rawToken = sku as String
                val priority = index
                // The !! throws NullPointerException when parse returns null, so an unparseable
                // string sends no event.
                val skuToken = Sku.Companion.parse(rawToken)!!
                val event = SkuMessageEvent(
                    message,
                    messageType,
                    skuToken,
                    priority
                )
                eventSink.track(event)
            }
        }
    }}
