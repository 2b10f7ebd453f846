/*
 * Analytics event for a product page message being shown, recording the message text, its type as
 * Message_Category and the product's sku5 id.
 */
package com.raltevo.android.vhbuildertools.pdpevents2

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.raltevo.android.vhbuildertools.bundle.bundleOf
import uk.co.ralvavio.nbrownapp.utils.Sku

class TaggstarMessagingEvent(
    message: String,
    messageType: String,
    sku: Sku,
) : AnalyticsEvent(
    name = "taggstar_messaging",
    params = bundleOf(
        "Message_Shown" to message,
        "Message_Category" to messageType,
        "ProductID" to Sku.toSku5(sku).value
    )
)
