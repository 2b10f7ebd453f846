/*
 * Logs a taggstar_messaging analytics event. It records the message text, its category, the slot
 * ID and the product ID reduced by Sku.toSku5.
 */
package com.raltevo.android.vhbuildertools.events2

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import androidx.core.os.bundleOf
import uk.co.ralvavio.nbrownapp.utils.Sku

class CreditMessage(
    message: String,
    messageType: String,
    sku: Sku,
    slotId: Int,
) : AnalyticsEvent(
    "taggstar_messaging",
    bundleOf(
        "Message_Shown" to message,
        "Message_Category" to messageType,
        "ProductID" to Sku.toSku5(sku).value,
        "SlotID" to slotId
    )
)
