package com.raltevo.android.vhbuildertools.pdpevents2

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.raltevo.android.vhbuildertools.bundle.bundleOf

/**
 * The direction is sent through its display value, "Left" or "Right", and widgetId may be null.
 */
class RecommendationCarouselScrollEvent(
    direction: Direction,
    widgetId: String? = null
) : AnalyticsEvent(
    name = "recommendation_carousel_scroll",
    params = bundleOf(
        "Interaction_Value" to direction.value,
        "WidgetID" to widgetId
    )
) {

    /**
     * An enum representing the direction of the scroll.
     */
    enum class Direction(
        val value: String
    ) {

        /**
         * Scroll to the left.
         */
        LEFT("Left"),

        /**
         * Scroll to the right.
         */
        RIGHT("Right")

    }
}
