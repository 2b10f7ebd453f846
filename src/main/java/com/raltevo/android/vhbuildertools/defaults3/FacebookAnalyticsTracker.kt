/*
 * Forwards each analytics event from the given flow to a FacebookEventEmitter, which logs chosen
 * events through AppEventsLogger. The emitter calls back into serializeProducts to build its JSON
 * content. Collection starts in the constructor and runs while the supplied scope stays active.
 */
package com.raltevo.android.vhbuildertools.defaults3

import com.facebook.appevents.AppEventsLogger
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.squareup.moshi.JsonAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.core.facebook.FacebookProduct

class FacebookAnalyticsTracker(
    val facebookProductMoshiAdapter: JsonAdapter<List<FacebookProduct>>,
    appEventsLogger: AppEventsLogger,
    coroutineScope: CoroutineScope,
    onAnalyticsEventTrackedFlow: Flow<AnalyticsEvent>
) : Marker {

    init {
        coroutineScope.launch {
            onAnalyticsEventTrackedFlow.collect(FacebookEventEmitter(this@FacebookAnalyticsTracker, appEventsLogger))
        }
    }

    /**
     * Each pair becomes one FacebookProduct, with the id first and the quantity second. For
     * example, ("A1", 2) serializes as a one-element JSON list.
     */
    fun serializeProducts(vararg products: Pair<String, Int>): String {
        return facebookProductMoshiAdapter.toJson(
            products.map {
                FacebookProduct(it.first, it.second)
            }
        )
    }
}
