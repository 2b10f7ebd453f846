/*
 * Analytics event for a generic product page interaction, carrying a single caller-supplied
 * Interaction_Value.
 */
package com.raltevo.android.vhbuildertools.pdpevents2

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.raltevo.android.vhbuildertools.bundle.bundleOf

class PdpInteractionEvent(
    interactionValue: String,
) : AnalyticsEvent(
    name = "pdp_interaction",
    params = bundleOf(
        "Interaction_Value" to interactionValue
    )
)
