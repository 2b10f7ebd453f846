/*
 * Analytics event named size_guide_interaction, carrying the size guide name as Interaction_Value
 * and the size category as Interaction_Category.
 */
package com.raltevo.android.vhbuildertools.sizeguide3

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.raltevo.android.vhbuildertools.util.StringResources

class SizeGuideInteractionEvent(
    sizeGuideName: String,
    sizeCategory: String,
) : AnalyticsEvent("size_guide_interaction", StringResources.paramsOf(
    "Interaction_Value" to sizeGuideName,
    "Interaction_Category" to sizeCategory
))
