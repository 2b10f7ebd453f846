/*
 * Analytics event for adding an item to save-for-later on the product page itself. It shares its
 * event name with the removal events, and Interaction_Type "Added" tells them apart.
 */
package com.raltevo.android.vhbuildertools.pdpevents2

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import androidx.core.os.bundleOf
import uk.co.ralvavio.nbrownapp.utils.Sku

class SaveForLaterAddedEvent(
    sku: Sku,
) : AnalyticsEvent(
    name = "save_for_later_interaction",
    params = bundleOf(
        "Interaction_Type" to "Added",
        "ProductID" to Sku.toSku5(sku).value,
        "Location" to "PDP"
    )
)
