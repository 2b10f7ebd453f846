/*
 * Analytics event for adding an item to save-for-later from a product page carousel. The SKU is
 * converted to sku5, and Location is built from the carousel name, so "Similar" gives "PDP -
 * Similar Carousel".
 */
package com.raltevo.android.vhbuildertools.pdpevents2

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import androidx.core.os.bundleOf
import uk.co.ralvavio.nbrownapp.utils.Sku

class SaveForLaterAddedCarouselEvent(sku: Sku, carouselName: String) : AnalyticsEvent(
    name = "save_for_later_interaction",
    params = bundleOf(
        "Interaction_Type" to "Added",
        "ProductID" to Sku.toSku5(sku).value,
        "Location" to "PDP" + " - " + carouselName + " Carousel"
    )
)
