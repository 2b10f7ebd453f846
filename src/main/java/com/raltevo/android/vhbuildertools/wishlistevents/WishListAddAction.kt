package com.raltevo.android.vhbuildertools.wishlistevents

import androidx.core.os.bundleOf
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import uk.co.ralvavio.nbrownapp.utils.Sku

/**
 * A wish-list add from a list or carousel tile. Same event as the other save-for-later adds
 * (pdpevents2/SaveForLaterAddedEvent, events2/SaveForLaterAddedCarouselEvent); Location is the
 * source the caller names, for example the carousel's title.
 */
class WishListAddAction(
    sku: Sku,
    source: String,
) : AnalyticsEvent(
    "save_for_later_interaction",
    bundleOf(
        "Interaction_Type" to "Added",
        "ProductID" to Sku.toSku5(sku).value,
        "Location" to source
    )
)
