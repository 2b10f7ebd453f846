/*
 * Base for credit-application CTA analytics: every subclass sends "credit_application_cta" with
 * its text as the only "Interaction_Value" entry.
 */
package com.raltevo.android.vhbuildertools.creditapplication3

import androidx.core.os.bundleOf
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent

internal abstract class CtaEvent(interactionValue: String) : AnalyticsEvent(
    "credit_application_cta",
    bundleOf(
        "Interaction_Value" to interactionValue
    )
)
