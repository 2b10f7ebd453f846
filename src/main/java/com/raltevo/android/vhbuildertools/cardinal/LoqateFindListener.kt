/*
 * Relays address lookup events to the payment card view model's billing address input. A chosen
 * lookup result is handed on for selection, and closing the lookup posts true wrapped in an Event
 * to loqateDismissed.
 */
package com.raltevo.android.vhbuildertools.cardinal

import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.loqate.LoqateFindResponse
import com.raltevo.android.vhbuildertools.lookup.AddressLookupListener
import com.raltevo.android.vhbuildertools.payment3.PaymentCardViewModel

internal class LoqateFindListener(
    private val host: PaymentCardViewModel,
) : AddressLookupListener {

    override fun onItemSelected(loqateFind: LoqateFindResponse.LoqateFind) {
        host.billAddressInput.select(loqateFind)
    }

    override fun onClose() {
        host.billAddressInput.loqateDismissed.value = Event(true)
    }
}
