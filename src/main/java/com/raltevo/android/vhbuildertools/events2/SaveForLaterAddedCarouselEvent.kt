/*
 * Logs an "Added" save_for_later_interaction event from a bag carousel. The carousel name is
 * embedded in the Location string, as in "Bag - X Carousel".
 */
package com.raltevo.android.vhbuildertools.events2

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import androidx.core.os.bundleOf
import uk.co.ralvavio.nbrownapp.utils.Sku

class SaveForLaterAddedCarouselEvent(
    sku: Sku,
    carouselName: String,
) : AnalyticsEvent(
    "save_for_later_interaction",
    bundleOf(
        "Interaction_Type" to "Added",
        "ProductID" to Sku.toSku5(sku).value,
        "Location" to "Bag - $carouselName Carousel"
    )
)
