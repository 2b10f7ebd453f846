/*
 * Analytics event for a size guide interaction, sending the chosen value together with the name of
 * the filter it belongs to.
 */
package com.raltevo.android.vhbuildertools.pdpevents2

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.raltevo.android.vhbuildertools.bundle.bundleOf

class SizeGuideInteractionEvent(
    sizeGuideValue: String,
    nameOfFilter: String
) : AnalyticsEvent(
    name = "size_guide_interaction",
    params = bundleOf(
        "Interaction_Value" to sizeGuideValue,
        "Interaction_Category" to nameOfFilter
    )
)
