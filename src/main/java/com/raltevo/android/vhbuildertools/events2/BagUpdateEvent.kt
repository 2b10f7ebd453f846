/*
 * Logs a save_for_later_interaction analytics event from the bag edit screen. It carries the
 * product ID from Sku.toSku5, the interaction type and the quantity in the bag.
 */
package com.raltevo.android.vhbuildertools.events2

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import androidx.core.os.bundleOf
import uk.co.ralvavio.nbrownapp.utils.Sku

class BagUpdateEvent(
    sku: Sku,
    qtyInBag: Int,
) : AnalyticsEvent(
    "save_for_later_interaction",
    bundleOf(
        "Interaction_Type" to "Added",
        "ProductID" to Sku.toSku5(sku).value,
        "Location" to "Bag - Edit Item",
        "ProductQuantity" to qtyInBag
    )
)
