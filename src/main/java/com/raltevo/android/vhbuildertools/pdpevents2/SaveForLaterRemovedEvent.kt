/*
 * Analytics event for removing a save-for-later item on the product page; Interaction_Type
 * "Removed" and Location "PDP" set it apart from the other three save-for-later events.
 */
package com.raltevo.android.vhbuildertools.pdpevents2

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import androidx.core.os.bundleOf
import uk.co.ralvavio.nbrownapp.utils.Sku

class SaveForLaterRemovedEvent(
    sku: Sku,
) : AnalyticsEvent(
    name = "save_for_later_interaction",
    params = bundleOf(
        "Interaction_Type" to "Removed",
        "ProductID" to Sku.toSku5(sku).value,
        "Location" to "PDP"
    )
)
