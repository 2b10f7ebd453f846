package com.raltevo.android.vhbuildertools.wishlistevents

import androidx.core.os.bundleOf
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import uk.co.ralvavio.nbrownapp.utils.Sku

/**
 * A wish-list removal from a list or carousel tile; the counterpart of [WishListAddAction], with
 * Interaction_Type "Removed".
 */
class WishListRemoveAction(
    sku: Sku,
    source: String,
) : AnalyticsEvent(
    "save_for_later_interaction",
    bundleOf(
        "Interaction_Type" to "Removed",
        "ProductID" to Sku.toSku5(sku).value,
        "Location" to source
    )
)
