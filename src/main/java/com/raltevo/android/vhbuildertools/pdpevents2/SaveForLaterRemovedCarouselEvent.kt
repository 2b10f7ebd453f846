/*
 * Analytics event for removing a save-for-later item from a product page carousel. Location is
 * built as "PDP - <carousel name> Carousel", and the SKU is sent in its sku5 form, matching the
 * added event.
 */
package com.raltevo.android.vhbuildertools.pdpevents2

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import androidx.core.os.bundleOf
import uk.co.ralvavio.nbrownapp.utils.Sku

class SaveForLaterRemovedCarouselEvent(
    sku: Sku,
    carouselName: String
) : AnalyticsEvent(
    name = "save_for_later_interaction",
    params = bundleOf(
        "Interaction_Type" to "Removed",
        "ProductID" to Sku.toSku5(sku).value,
        "Location" to "PDP" + " - " + carouselName + " Carousel"
    )
)
