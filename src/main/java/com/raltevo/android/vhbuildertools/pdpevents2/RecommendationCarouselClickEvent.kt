/*
 * Analytics event for a click in a recommendation carousel, recording the product id and, when
 * given, the widget id; widgetId defaults to null and is passed to bundleOf as is.
 */
package com.raltevo.android.vhbuildertools.pdpevents2

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.raltevo.android.vhbuildertools.bundle.bundleOf

class RecommendationCarouselClickEvent(
    productId: String,
    widgetId: String? = null
) : AnalyticsEvent(
    name = "recommendation_carousel_click",
    params = bundleOf(
        "ProductID" to productId,
        "WidgetID" to widgetId
    )
)
